/*
 * Passes the outcome of a Retrofit AuthResponse request to two lambdas: onSuccess for a 2xx reply
 * with a body, and onError with text for a failed request or a non-2xx status.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.AuthResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor takes onError before onSuccess, so positional callers must keep that order.
 */
class AuthCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (AuthResponse) -> Unit
) : Callback<AuthResponse> {

    override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<AuthResponse>,
        response: Response<AuthResponse>
    ) {
        if (response.isSuccessful) {
            if (response.body() != null) onSuccess(response.body() as AuthResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
