/*
 * Splits a ServiceListResponse call result: Retrofit calls onFailure or onResponse once, and each
 * path forwards either the body or an error string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.ServiceListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchServiceListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (ServiceListResponse) -> Unit
) : Callback<ServiceListResponse> {
    override fun onFailure(call: Call<ServiceListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<ServiceListResponse>, response: Response<ServiceListResponse>) {
        if (response.isSuccessful) {
            // A successful reply without a body triggers no callback at all.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }
}
