/*
 * Sends the result of a festival request, parsed as HistoryListResponse, either to onSuccess with
 * the body or to onError with text.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.HistoryListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FestivalListCallback(private val onError: (String) -> Unit, private val onSuccess: (HistoryListResponse) -> Unit) : Callback<HistoryListResponse> {
    override fun onResponse(call: Call<HistoryListResponse>, response: Response<HistoryListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<HistoryListResponse>, t: Throwable) {
        // Network and conversion exceptions land here, and a missing message becomes the string
        // "null".
        onError(t.message.toString())
    }

}
