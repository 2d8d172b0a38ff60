/*
 * Converts a finished Retrofit call for ResetPassword4Response into onSuccess with the decoded
 * body or onError with a message string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.ResetPassword4Response
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPassword4Callback(
    private val onError: (String) -> Unit,
    private val onSuccess: (ResetPassword4Response) -> Unit
): Callback<ResetPassword4Response>{
    override fun onFailure(call: Call<ResetPassword4Response>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<ResetPassword4Response>, response: Response<ResetPassword4Response>) {
        if (response.isSuccessful) {
            // The safe call skips onSuccess when a successful reply carries no body, so no
            // callback fires.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message())
        }
    }
}
