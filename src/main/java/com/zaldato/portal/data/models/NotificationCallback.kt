/*
 * Turns Retrofit's callback for NotificationResponse into lambda calls. A 2xx body goes to
 * onSuccess, and an error message goes to onError for thrown failures or non-2xx statuses.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NotificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationCallback(private val onError: (String)->Unit,
                           private val onSuccess: (NotificationResponse) ->Unit)
    : Callback<NotificationResponse> {

    override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<NotificationResponse>,
        response: Response<NotificationResponse>
    ) {
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            // response.message() is the HTTP reason phrase, such as "Not Found" for a 404.
            onError.invoke(response.message().toString())
        }
    }
}
