/*
 * Bridges Retrofit's asynchronous callback for a DestinationListResponse to two lambdas, so
 * callers can react to a loaded list or to an error message.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.DestinationListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DestinationListCallback(private val onError: (String) -> Unit, private val onSuccess: (DestinationListResponse) -> Unit) : Callback<DestinationListResponse> {
    override fun onResponse(call: Call<DestinationListResponse>, response: Response<DestinationListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<DestinationListResponse>, t: Throwable) {
        // The failure text comes from the throwable's message, and a throwable without one yields
        // the literal "null".
        onError(t.message.toString())
    }
}
