/*
 * Turns the outcome of a tender list search into a call to onSuccess with the parsed body, or to
 * onError with text describing the failure.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.TenderListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchTenderListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (TenderListResponse) -> Unit
) : Callback<TenderListResponse> {
    override fun onFailure(call: Call<TenderListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<TenderListResponse>, response: Response<TenderListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            // The text is the HTTP reason phrase for the non-2xx status.
            onError(response.message().toString())
        }
    }
}
