/*
 * Turns the outcome of a Retrofit call returning ResetPassword2Response into one of two callbacks,
 * so callers handle just a body or an error string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.ResetPassword2Response
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPassword2Callback(
    private val onError: (String) -> Unit,
    private val onSuccess: (ResetPassword2Response) -> Unit
) : Callback<ResetPassword2Response> {
    override fun onFailure(call: Call<ResetPassword2Response>, t: Throwable) {
        // A throwable with a null message arrives as the text "null", through Kotlin's toString on
        // a null reference.
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<ResetPassword2Response>, response: Response<ResetPassword2Response>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message())
        }
    }
}
