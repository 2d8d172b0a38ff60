/*
 * Routes a Retrofit reply into two lambdas: a parsed body goes to onSuccess, while a network
 * failure or a non-2xx status reaches onError as text.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.ResetPassword1Response
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPassword1Callback(
    private val onError: (String) -> Unit,
    private val onSuccess: (ResetPassword1Response) -> Unit
) : Callback<ResetPassword1Response> {
    override fun onFailure(call: Call<ResetPassword1Response>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<ResetPassword1Response>, response: Response<ResetPassword1Response>) {
        if (response.isSuccessful) {
            // A 2xx reply with no body calls neither lambda.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }
}
