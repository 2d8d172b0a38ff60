/*
 * Bridges Retrofit's Callback for WebsiteListResponse to caller lambdas. A 2xx body goes to
 * onSuccess, and failures or other statuses go to onError as a message.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.WebsiteListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GovernmentWebsiteListCallback(private val onError: (String)->Unit,
                                    private val onSuccess: (WebsiteListResponse)->Unit)
    : Callback<WebsiteListResponse> {

    override fun onFailure(call: Call<WebsiteListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<WebsiteListResponse>,
        response: Response<WebsiteListResponse>
    ) {
        if(response.isSuccessful){
            // On a 2xx status with a null body, neither lambda is called, so the caller gets no
            // signal.
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            onError.invoke(response.message().toString())
        }
    }

}
