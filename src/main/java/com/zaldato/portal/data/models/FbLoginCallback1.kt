/*
 * Turns a Retrofit FbLoginResponse request into a call on onSuccess with the body of a 2xx reply,
 * or on onError with text for a failed request or a non-2xx status.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.FbLoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FbLoginCallback1(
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
        // isSuccessful is true only for codes 200 to 299.
        if (response.isSuccessful) {
            if (response.body() != null) onSuccess(response.body() as FbLoginResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
