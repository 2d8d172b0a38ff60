/*
 * Routes the outcome of an ExchangeListResponse request to the caller, giving onSuccess the parsed
 * body and onError the reason phrase or the throwable's message.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.ExchangeListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExchangeRateCallback (private val onError: (String) -> Unit, private val onSuccess: (ExchangeListResponse) -> Unit) : Callback<ExchangeListResponse> {
    override fun onResponse(call: Call<ExchangeListResponse>, response: Response<ExchangeListResponse>) {
        if (response.isSuccessful) {
            // A null body on a 2xx reply is ignored and reaches neither lambda.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message())
        }
    }

    override fun onFailure(call: Call<ExchangeListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

}
