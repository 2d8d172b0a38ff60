/*
 * Routes a login request's result to two lambdas: the parsed LoginResponse to onSuccess, and every
 * other outcome to onError as text, so exactly one lambda runs per finished call.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.LoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (LoginResponse) -> Unit
) :
    Callback<LoginResponse> {
    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                onSuccess.invoke(it)
            } ?: run {
                onError.invoke(response.message().toString())
            }
        } else {
            onError.invoke(response.message().toString())
        }
    }
}
