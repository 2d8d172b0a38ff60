/*
 * Maps a DiscussionListResponse call onto onSuccess and onError, so the lambdas receive only a
 * body or a string and never Retrofit's Call or Response.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.DiscussionListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchDiscussionListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (DiscussionListResponse) -> Unit
) : Callback<DiscussionListResponse> {
    override fun onFailure(call: Call<DiscussionListResponse>, t: Throwable) {
        // Reached on connection problems or parse errors, and forwards the throwable's message,
        // which may be the string "null".
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<DiscussionListResponse>, response: Response<DiscussionListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }
}
