/*
 * Adapts Retrofit's Callback for a GovernmentDirectoryListResponse request into the onError and
 * onSuccess lambdas supplied by the caller, choosing between them by HTTP status and transport
 * outcome.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.GovernmentDirectoryListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GovernmentDirectoryListCallback(private val onError:(String)-> Unit, private val onSuccess:(GovernmentDirectoryListResponse)-> Unit) : Callback<GovernmentDirectoryListResponse> {
    override fun onResponse(call: Call<GovernmentDirectoryListResponse>, response: Response<GovernmentDirectoryListResponse>) {
        if (response.isSuccessful) {
            // onSuccess fires only for a 2xx status with a non-null body, and an empty body drops
            // the result without any callback.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<GovernmentDirectoryListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

}
