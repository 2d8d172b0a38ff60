/*
 * Wraps two lambdas as a Retrofit Callback for NotificationAnnouncementResponse. Retrofit calls
 * onResponse or onFailure once per enqueued call, and each path here ends in onSuccess or onError,
 * except a 2xx reply without a body.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NotificationAnnouncementResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationAnnouncementCallback(private val onError: (String)->Unit,
                                       private val onSuccess: (NotificationAnnouncementResponse)->Unit)
    : Callback<NotificationAnnouncementResponse> {

    override fun onFailure(call: Call<NotificationAnnouncementResponse>, t: Throwable) {
        // The exception text is passed as is, and a missing message becomes "null".
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<NotificationAnnouncementResponse>,
        response: Response<NotificationAnnouncementResponse>
    ) {
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
