/*
 * Turns a version call's Retrofit outcome into callbacks. Only a successful reply that carries a
 * body reaches onSuccess. Every other case, including an empty success body, reaches onError with
 * a message.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.VersionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VersionCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (VersionResponse) -> Unit
) : Callback<VersionResponse> {
    override fun onFailure(call: Call<VersionResponse>, t: Throwable) {
        // A throwable without a message is reported as "null".
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<VersionResponse>, response: Response<VersionResponse>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                onSuccess(body)
            }else{
                onError(response.message().toString())
            }
        } else {
            onError(response.message())
        }
    }

}
