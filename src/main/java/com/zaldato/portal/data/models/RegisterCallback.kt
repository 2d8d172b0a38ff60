/*
 * Routes a registration request's result to onSuccess with the parsed RegisterResponse or to
 * onError with text, and writes each failure branch to the debug log under the "test_data" tag.
 */
package com.zaldato.portal.data.models

import android.util.Log
import com.zaldato.portal.network.response.RegisterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (RegisterResponse) -> Unit
) :
    Callback<RegisterResponse> {
    override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
        Log.d("test_data", "onFail = ${t.message}")

        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<RegisterResponse>, response: Response<RegisterResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                onSuccess.invoke(it)
            } ?: run {
                // Logged and reported when the status is 2xx but no body was parsed.
                Log.d("test_data", "fail = ${response.message()}")
                onError.invoke(response.message().toString())
            }
        } else {
            Log.d("test_data", "err = ${response.message()}")
            // onError receives only the HTTP reason phrase, not the contents of errorBody().
            Log.d("test_data", "errResp = ${response.errorBody()}")
            Log.d("test_data", "errResp = ${response.body().toString()}")

            onError.invoke(response.message().toString())
            val errorMessage = response.body().toString()
        }
    }
}
