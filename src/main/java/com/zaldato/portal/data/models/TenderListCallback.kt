/*
 * Delivers a TenderListResponse request to onError or onSuccess and logs failures under the debug
 * tag test_data. A 2xx reply without a body is also reported as an error.
 */
package com.zaldato.portal.data.models

import android.util.Log
import com.zaldato.portal.network.response.TenderListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TenderListCallback (
    private val onError: (String) -> Unit,
    private val onSuccess: (TenderListResponse) ->Unit
) : Callback<TenderListResponse>{

    override fun onFailure(call: Call<TenderListResponse>, t: Throwable) {
        // Logs the failure message before forwarding it. A missing message prints and forwards as
        // "null".
        Log.d("test_data", "fail = ${t.message}")
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<TenderListResponse>,
        response: Response<TenderListResponse>
    ) {
        if(response.isSuccessful){
            // The elvis fires only for a null body, because the onSuccess call yields Unit, not
            // null.
            response.body()?.let {
                onSuccess.invoke(it)
            } ?: onError.invoke(response.message().toString())
        }else{
            // Logs the HTTP status message of the non-2xx reply before reporting it.
            Log.d("test_data", "err = ${response.message()}")
            onError.invoke(response.message().toString())
        }
    }

}
