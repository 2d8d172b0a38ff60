/*
 * Routes a government directory search response from Retrofit to two caller-supplied lambdas, and
 * separates a usable GovernmentDirectoryListResponse body from error cases, which are reduced to a
 * string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.GovernmentDirectoryListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchGovernmentDirectoryListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (GovernmentDirectoryListResponse) -> Unit
) : Callback<GovernmentDirectoryListResponse> {
    override fun onFailure(call: Call<GovernmentDirectoryListResponse>, t: Throwable) {
        // A missing throwable message is forwarded as the literal text "null".
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<GovernmentDirectoryListResponse>, response: Response<GovernmentDirectoryListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }
}
