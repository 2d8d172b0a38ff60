/*
 * Delivers the outcome of a Retrofit CommentActionResponse request to lambdas: onSuccess gets the
 * body of a 2xx reply, and onError gets a message for a failed request or any other status.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.CommentActionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (CommentActionResponse) -> Unit
) : Callback<CommentActionResponse> {

    override fun onFailure(call: Call<CommentActionResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<CommentActionResponse>,
        response: Response<CommentActionResponse>
    ) {
        // A status such as 500 fails isSuccessful and is reported through the reason phrase below.
        if (response.isSuccessful) {
            if (response.body() != null) onSuccess(response.body() as CommentActionResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
