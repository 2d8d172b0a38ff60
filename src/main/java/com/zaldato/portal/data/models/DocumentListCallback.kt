/*
 * Forwards the outcome of a DocumentListResponse call to onSuccess with the body or to onError
 * with a message, including when a 2xx reply has no body.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.DocumentListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DocumentListCallback(private val onError: (String) -> Unit, private val onSuccess: (DocumentListResponse) -> Unit) : Callback<DocumentListResponse> {
    override fun onResponse(call: Call<DocumentListResponse>, response: Response<DocumentListResponse>) {
        if (response.isSuccessful) {
            // onSuccess returns Unit, so the elvis branch runs only when body() is null.
            response.body()?.let { onSuccess(it) } ?: onError(response.message().toString())
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<DocumentListResponse>, t: Throwable) {
        onError(t.message.toString())
    }
}
