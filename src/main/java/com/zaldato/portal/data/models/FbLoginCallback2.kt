/*
 * Routes FbLoginResponse requests the same way as FbLoginCallback1: a 2xx body reaches onSuccess,
 * and a failed request or non-2xx status reaches onError as text.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.FbLoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FbLoginCallback2(
    private val onError: (String) -> Unit,
    private val onSuccess: (FbLoginResponse) -> Unit
) : Callback<FbLoginResponse> {

    override fun onFailure(call: Call<FbLoginResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<FbLoginResponse>,
        response: Response<FbLoginResponse>
    ) {
        if (response.isSuccessful) {
            if (response.body() != null) onSuccess(response.body() as FbLoginResponse)
        } else {
            // message() is the reason phrase from the status line, so any error body from the
            // server is not read.
            onError(response.message().toString())
        }
    }
}
