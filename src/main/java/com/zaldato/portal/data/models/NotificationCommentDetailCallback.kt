/*
 * Routes a Retrofit call for NotificationCommentDetailResponse to two lambdas. Transport or
 * decoding failures and non-2xx replies go to onError as text, and a 2xx reply with a body goes to
 * onSuccess.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NotificationCommentDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationCommentDetailCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (NotificationCommentDetailResponse) -> Unit
) : Callback<NotificationCommentDetailResponse> {

    override fun onFailure(call: Call<NotificationCommentDetailResponse>, t: Throwable) {
        // A throwable with no message reaches onError as the text "null".
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<NotificationCommentDetailResponse>,
        response: Response<NotificationCommentDetailResponse>
    ) {
        if (response.isSuccessful) {
            response.body()?.let {
                onSuccess(it)
            }
        } else {
            onError.invoke(response.message().toString())
        }
    }
}
