/*
 * Delivers the notification count response from Retrofit to onSuccess when the status is 2xx and a
 * body is present. Failures and other statuses are reported to onError as text.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NotiCountResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotiCountCallback(private val onError: (String)->Unit,
                        private val onSuccess: (NotiCountResponse)->Unit)
    : Callback<NotiCountResponse> {

    override fun onFailure(call: Call<NotiCountResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<NotiCountResponse>,
        response: Response<NotiCountResponse>
    ) {
        // A 500 reply, for instance, fails isSuccessful and goes to onError.
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
