/*
 * Adapts a Retrofit EditCommentResponse request to two lambdas, handing a received body to
 * onSuccess and a failed request or non-2xx status to onError as a string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.EditCommentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditCommentCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (EditCommentResponse) -> Unit
) : Callback<EditCommentResponse> {

    override fun onFailure(call: Call<EditCommentResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<EditCommentResponse>,
        response: Response<EditCommentResponse>
    ) {
        if (response.isSuccessful) {
            if (response.body() != null) onSuccess(response.body() as EditCommentResponse)
        } else {
            // This is the reply's HTTP reason phrase, and the error body is not read.
            onError(response.message().toString())
        }
    }
}
