/*
 * Routes a ServiceListResponse request to onError or onSuccess and writes debug log lines along
 * the way. Unlike a plain body check, a 2xx reply with no body is reported through onError.
 */
package com.zaldato.portal.data.models

import android.util.Log
import com.zaldato.portal.network.response.ServiceListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (ServiceListResponse) -> Unit
): Callback<ServiceListResponse> {
    override fun onFailure(call: Call<ServiceListResponse>, t: Throwable) {
        // Logs the throwable message under the tag test_data before passing it on.
        Log.d("test_data", "err = ${t.message}")
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<ServiceListResponse>,
        response: Response<ServiceListResponse>
    ) {
        Log.d("test_data", "onResponse")
        if(response.isSuccessful){
            // onSuccess returns Unit, never null, so the elvis branch runs only when the body
            // itself is null. That turns an empty 2xx reply into onError with the status message.
            response.body()?.let {
                onSuccess.invoke(it)
            } ?: onError.invoke(response.message().toString())
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
