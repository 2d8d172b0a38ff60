/*
 * Reports the outcome of a Retrofit request for NotificationBlogDetailResponse through lambdas. It
 * passes the parsed body on 2xx, or an error string taken from the exception or the status
 * message.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NotificationBlogDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationBlogDetailCallback(private val onError: (String)->Unit,
                                     private val onSuccess: (NotificationBlogDetailResponse) ->Unit)
    : Callback<NotificationBlogDetailResponse> {

    override fun onFailure(call: Call<NotificationBlogDetailResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<NotificationBlogDetailResponse>,
        response: Response<NotificationBlogDetailResponse>
    ) {
        if(response.isSuccessful){
            // Nothing is called when a 2xx reply has no body.
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
