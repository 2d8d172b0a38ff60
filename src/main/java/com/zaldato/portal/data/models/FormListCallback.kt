/*
 * Reports a FormListResponse call to the caller through two lambdas, treating a 2xx reply without
 * a body as an error, along with non-2xx replies and failures.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.FormListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FormListCallback(private val onError: (String) -> Unit, private val onSuccess: (FormListResponse) -> Unit) : Callback<FormListResponse> {
    override fun onResponse(call: Call<FormListResponse>, response: Response<FormListResponse>) {
        if (response.isSuccessful) {
            // The elvis branch runs only for a null body, since let yields Unit after onSuccess.
            response.body()?.let { onSuccess(it) } ?: onError(response.message().toString())
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<FormListResponse>, t: Throwable) {
        onError(t.message.toString())
    }
}
