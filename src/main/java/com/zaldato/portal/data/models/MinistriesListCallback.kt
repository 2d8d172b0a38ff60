/*
 * Converts Retrofit's two-method Callback for MinistriesListResponse into caller-supplied lambdas.
 * It passes the parsed body on 2xx, and an error text on failure or any other status.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.MinistriesListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MinistriesListCallback(private val onError: (String)->Unit,
                             private val onSuccess: (MinistriesListResponse)->Unit)
    : Callback<MinistriesListResponse> {

    override fun onFailure(call: Call<MinistriesListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<MinistriesListResponse>,
        response: Response<MinistriesListResponse>
    ) {
        if(response.isSuccessful){
            // A 2xx response whose body is null is dropped without calling either lambda.
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
