/*
 * Splits a ResetPasswordResponse call's result into success and error lambdas, and Retrofit
 * invokes exactly one of onFailure or onResponse per call.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.ResetPasswordResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPasswordCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (ResetPasswordResponse) -> Unit
) : Callback<ResetPasswordResponse> {
    override fun onFailure(call: Call<ResetPasswordResponse>, t: Throwable) {
        // Covers I/O errors and decoding exceptions, and a null message becomes the text "null".
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<ResetPasswordResponse>, response: Response<ResetPasswordResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }
}
