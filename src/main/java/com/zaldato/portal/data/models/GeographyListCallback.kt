/*
 * Passes the result of a geography request, parsed as HistoryListResponse, to onSuccess with the
 * body or to onError with a message string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.HistoryListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeographyListCallback(private val onError: (String) -> Unit, private val onSuccess: (HistoryListResponse) -> Unit) : Callback<HistoryListResponse> {
    override fun onResponse(call: Call<HistoryListResponse>, response: Response<HistoryListResponse>) {
        if (response.isSuccessful) {
            // Because there is no elvis fallback, an empty 2xx body triggers no callback at all.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<HistoryListResponse>, t: Throwable) {
        onError (t.message.toString())
    }

}
