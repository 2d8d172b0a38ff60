/*
 * Turns the result of a Retrofit call for NotificationBlogListResponse into exactly one lambda
 * call at most: onError with a message string, or onSuccess with the parsed body.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NotificationBlogListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationBlogListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (NotificationBlogListResponse) -> Unit
) : Callback<NotificationBlogListResponse> {

    override fun onFailure(call: Call<NotificationBlogListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<NotificationBlogListResponse>, response: Response<NotificationBlogListResponse>) {
        if(response.isSuccessful){
            // A 2xx reply with a null body calls neither lambda, so the caller hears nothing back.
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
