/*
 * Routes a weather detail request's result to onSuccess with the parsed WeatherDetailResponse, or
 * to onError with text on a network failure or non-2xx status.
 */
package com.zaldato.portal.data.models

import android.util.Log
import com.zaldato.portal.network.response.WeatherDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeatherDetailCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (WeatherDetailResponse) -> Unit
) :
    Callback<WeatherDetailResponse> {
    override fun onFailure(call: Call<WeatherDetailResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<WeatherDetailResponse>, response: Response<WeatherDetailResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                // This debug entry under "test_data" is written only when a non-null body is about
                // to be delivered.
                Log.d("test_data", "detailResp")
                onSuccess.invoke(it)

            }
        } else {
            onError.invoke(response.message().toString())
        }
    }
}
