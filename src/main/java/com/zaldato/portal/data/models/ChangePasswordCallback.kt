/*
 * Reports a Retrofit ChangePasswordResponse request through two lambdas: the body goes to
 * onSuccess on a 2xx reply, and a failure or a non-2xx status goes to onError as text.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.ChangePasswordResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (ChangePasswordResponse) -> Unit
) : Callback<ChangePasswordResponse> {

    override fun onFailure(call: Call<ChangePasswordResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<ChangePasswordResponse>,
        response: Response<ChangePasswordResponse>
    ) {
        if (response.isSuccessful) {
            // Only a non-null body is passed on, and the cast narrows body() from its nullable
            // type.
            if (response.body() != null) onSuccess(response.body() as ChangePasswordResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
