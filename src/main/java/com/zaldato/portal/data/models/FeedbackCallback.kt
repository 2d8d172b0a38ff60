/*
 * Adapts a Retrofit FeedbackResponse request to two lambdas, passing a 2xx body to onSuccess and a
 * failed request or non-2xx status to onError as a string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.FeedbackResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (FeedbackResponse) -> Unit
) : Callback<FeedbackResponse> {

    override fun onFailure(call: Call<FeedbackResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<FeedbackResponse>,
        response: Response<FeedbackResponse>
    ) {
        if (response.isSuccessful) {
            // Only a non-null body is forwarded, cast from the nullable type that body() returns.
            if (response.body() != null) onSuccess(response.body() as FeedbackResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
