/*
 * Sends a decoded NewsListResponse to onSuccess when the HTTP status is 2xx, while network errors
 * and other statuses go to onError as strings.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NewsListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchNewsListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (NewsListResponse) -> Unit
) : Callback<NewsListResponse> {
    override fun onFailure(call: Call<NewsListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<NewsListResponse>, response: Response<NewsListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            // Only the HTTP reason phrase is passed, and the error body stays unread.
            onError(response.message().toString())
        }
    }
}
