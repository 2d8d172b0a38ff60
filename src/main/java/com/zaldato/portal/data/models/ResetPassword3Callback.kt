/*
 * Bridges Retrofit's asynchronous result for ResetPassword3Response to caller lambdas, and picks
 * success only for a 2xx status with a non-null body.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.ResetPassword3Response
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPassword3Callback(
    private val onError: (String) -> Unit,
    private val onSuccess: (ResetPassword3Response) -> Unit
) : Callback<ResetPassword3Response> {
    override fun onFailure(call: Call<ResetPassword3Response>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<ResetPassword3Response>, response: Response<ResetPassword3Response>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            // Non-2xx replies report the HTTP status message, not the contents of the error body.
            onError(response.message().toString())
        }
    }
}
