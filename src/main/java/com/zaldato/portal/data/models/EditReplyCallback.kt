/*
 * Adapts a Retrofit EditReplyResponse request into two lambdas: onSuccess receives the body of a
 * 2xx reply, and onError receives a message for a failure or a non-2xx status.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.EditReplyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditReplyCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (EditReplyResponse) -> Unit
) : Callback<EditReplyResponse> {

    /**
     * This is called when the request produced no HTTP response, and a missing message turns into
     * the text "null".
     */
    override fun onFailure(call: Call<EditReplyResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<EditReplyResponse>,
        response: Response<EditReplyResponse>
    ) {
        if (response.isSuccessful) {
            if (response.body() != null) onSuccess(response.body() as EditReplyResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
