/*
 * Routes a reply action request's result to onSuccess with the parsed ReplyActionResponse, or to
 * onError with text on a network failure or non-2xx status.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.ReplyActionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReplyCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (ReplyActionResponse) -> Unit
) :
    Callback<ReplyActionResponse> {
    override fun onFailure(call: Call<ReplyActionResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<ReplyActionResponse>, response: Response<ReplyActionResponse>) {
        if (response.isSuccessful) {
            // A 2xx reply with a null body reaches neither lambda.
            response.body()?.let {
                onSuccess.invoke(it)
            }
        } else {
            onError.invoke(response.message().toString())
        }
    }
}
