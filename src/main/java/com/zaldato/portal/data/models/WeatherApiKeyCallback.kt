/*
 * Feeds a weather API key call's result to two lambdas. A successful body goes to onSuccess, and
 * any failure, error status or empty body goes to onError as text.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.WeatherApiKeyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes onSuccess before onError, unlike the other callbacks here, so positional arguments must
 * keep this order.
 */
class WeatherApiKeyCallback(
    private val onSuccess: (WeatherApiKeyResponse) -> Unit,
    private val onError: (String) -> Unit
) : Callback<WeatherApiKeyResponse> {
    override fun onResponse(call: Call<WeatherApiKeyResponse>, response: Response<WeatherApiKeyResponse>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                onSuccess(body)
            } else {
                onError(response.message())
            }
        } else {
            onError(response.message())
        }
    }

    override fun onFailure(call: Call<WeatherApiKeyResponse>, t: Throwable) {
        onError(t.message.toString())
    }

}
