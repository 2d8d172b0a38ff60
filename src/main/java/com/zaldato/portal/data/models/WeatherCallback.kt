/*
 * Routes a weather request's result to onSuccess with the parsed WeatherResponse, or to onError
 * with text on a network failure or non-2xx status.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.WeatherResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeatherCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (WeatherResponse) -> Unit
) :
    Callback<WeatherResponse> {
    override fun onFailure(call: Call<WeatherResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<WeatherResponse>, response: Response<WeatherResponse>) {
        if (response.isSuccessful) {
            // A 2xx reply with no parsed body invokes neither lambda.
            response.body()?.let {
                onSuccess.invoke(it)

            }
        } else {
            onError.invoke(response.message())
        }
    }
}
