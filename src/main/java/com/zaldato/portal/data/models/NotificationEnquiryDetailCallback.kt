/*
 * Routes the result of a notification enquiry detail request to onSuccess with the parsed body or
 * to onError with text. Unlike LikeCallback and LoginCallback, the constructor takes onSuccess
 * before onError, so positional arguments must follow that order.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NotificationEnquiryDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationEnquiryDetailCallback(
    private val onSuccess: (notifications: NotificationEnquiryDetailResponse) -> Unit,
    private val onError: (String) -> Unit
) : Callback<NotificationEnquiryDetailResponse> {
    override fun onResponse(
        call: Call<NotificationEnquiryDetailResponse>,
        response: Response<NotificationEnquiryDetailResponse>
    ) {
        // isSuccessful holds only for status codes 200 to 299, so a 304 goes to onError.
        if (response.isSuccessful) {
            response.body()?.let { resp ->
                onSuccess.invoke(resp)
            } ?: run {
                onError.invoke(response.message())
            }
        } else {
            onError.invoke(response.message())
        }
    }

    override fun onFailure(call: Call<NotificationEnquiryDetailResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }
}
