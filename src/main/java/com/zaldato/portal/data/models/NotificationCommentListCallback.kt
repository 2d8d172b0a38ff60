/*
 * Adapts a Retrofit call for NotificationCommentListResponse to two lambdas. Failures and non-2xx
 * replies give onError a string, and a successful reply gives onSuccess its body.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NotificationCommentListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationCommentListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (NotificationCommentListResponse) -> Unit
) : Callback<NotificationCommentListResponse> {

    override fun onFailure(call: Call<NotificationCommentListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<NotificationCommentListResponse>,
        response: Response<NotificationCommentListResponse>
    ) {
        if (response.isSuccessful) {
            // The safe call skips onSuccess when a 2xx reply has no body, and no onError follows.
            response.body()?.let {
                onSuccess(it)
            }
        } else {
            onError.invoke(response.message().toString())
        }
    }
}
