/*
 * Hands a notification enquiry list request's outcome to onSuccess with the parsed
 * NotificationEnquiryListResponse, or to onError with the HTTP reason phrase or the throwable's
 * message; onSuccess comes first in the constructor.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NotificationEnquiryListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationEnquiryListCallback(
    private val onSuccess: (notifications: NotificationEnquiryListResponse) -> Unit,
    private val onError: (String) -> Unit
) : Callback<NotificationEnquiryListResponse> {
    override fun onResponse(
        call: Call<NotificationEnquiryListResponse>,
        response: Response<NotificationEnquiryListResponse>
    ) {
        if (response.isSuccessful) {
            // A 2xx reply whose body parsed to null is reported as an error rather than dropped.
            response.body()?.let { resp ->
                onSuccess.invoke(resp)
            } ?: run {
                onError.invoke(response.message())
            }
        } else {
            onError.invoke(response.message())
        }
    }

    override fun onFailure(call: Call<NotificationEnquiryListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }
}
