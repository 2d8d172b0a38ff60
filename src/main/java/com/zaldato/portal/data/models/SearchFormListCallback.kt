/*
 * Wraps the outcome of a FormListResponse request: a 2xx body reaches onSuccess, and an exception
 * or unsuccessful status becomes an error string for onError.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.FormListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchFormListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (FormListResponse) -> Unit
) : Callback<FormListResponse> {
    override fun onFailure(call: Call<FormListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<FormListResponse>, response: Response<FormListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            // Uses the reason phrase from the status line rather than the error body.
            onError(response.message().toString())
        }
    }
}
