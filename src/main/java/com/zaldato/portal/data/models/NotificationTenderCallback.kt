/*
 * Maps a Retrofit call for NotificationTenderListResponse onto two lambdas. Thrown failures and
 * non-2xx replies become an onError message, and a 2xx body goes to onSuccess.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NotificationTenderListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationTenderCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (NotificationTenderListResponse) -> Unit
) : Callback<NotificationTenderListResponse> {

    override fun onFailure(call: Call<NotificationTenderListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<NotificationTenderListResponse>, response: Response<NotificationTenderListResponse>) {
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess(it)
            }
        }else{
            // The HTTP status message of the non-2xx reply is passed as it is.
            onError(response.message())
        }
    }
}
