/*
 * Converts the result of a Retrofit DeleteCommentResponse request into a call to onSuccess with
 * the body, or to onError with text for a failure or a non-2xx status.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.DeleteCommentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCommentCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (DeleteCommentResponse) -> Unit
) : Callback<DeleteCommentResponse> {

    /**
     * This runs when no HTTP response arrives, for example on a network error. t.message is
     * nullable, and a null message gives the text "null".
     */
    override fun onFailure(call: Call<DeleteCommentResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<DeleteCommentResponse>,
        response: Response<DeleteCommentResponse>
    ) {
        if (response.isSuccessful) {
            if (response.body() != null) onSuccess(response.body() as DeleteCommentResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
