/*
 * Delivers a travel list request's parsed TravelListResponse to onSuccess, or a text message to
 * onError when the call fails on the network or returns a non-2xx status.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.TravelListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TravelListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (TravelListResponse) -> Unit
) :
    Callback<TravelListResponse> {
    override fun onFailure(call: Call<TravelListResponse>, t: Throwable) {
        // A throwable with a null message is reported as the text "null".
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<TravelListResponse>, response: Response<TravelListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                onSuccess.invoke(it)
            }
        } else {
            onError.invoke(response.message().toString())
        }
    }
}
