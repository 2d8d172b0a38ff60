/*
 * Delivers the result of a culture request, typed as HistoryListResponse, either to onSuccess with
 * the body or to onError with text.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.HistoryListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CultureListCallback(private val onError: (String) -> Unit, private val onSuccess: (HistoryListResponse) -> Unit) : Callback<HistoryListResponse> {
    override fun onResponse(call: Call<HistoryListResponse>, response: Response<HistoryListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            // Non-2xx statuses pass on the reason phrase from the HTTP status line, not the status
            // code.
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<HistoryListResponse>, t: Throwable) {
        onError(t.message.toString())
    }
}
