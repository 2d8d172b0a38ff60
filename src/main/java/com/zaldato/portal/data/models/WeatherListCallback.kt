/*
 * Routes a weather list request's result to onSuccess with the parsed WeatherListResponse, or to
 * onError with text; its HTTP error text also carries the status code.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.WeatherListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeatherListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (WeatherListResponse) -> Unit
) :
    Callback<WeatherListResponse> {
    override fun onFailure(call: Call<WeatherListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<WeatherListResponse>, response: Response<WeatherListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                onSuccess.invoke(it)

            }
        } else {
            // For a 404 with reason "Not Found", onError receives "404 Not Found".
            onError.invoke("${response.code()} ${response.message()}")
        }
    }
}
