/*
 * Forwards a DiscussionListResponse call to onSuccess when the server answers 2xx with a body, and
 * to onError for non-2xx replies and transport failures.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.DiscussionListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiscussionListCallback(private val onError: (String) -> Unit, private val onSuccess: (DiscussionListResponse) -> Unit) : Callback<DiscussionListResponse> {
    override fun onResponse(call: Call<DiscussionListResponse>, response: Response<DiscussionListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            // The message is the HTTP reason phrase, not the response body.
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<DiscussionListResponse>, t: Throwable) {
        onError(t.message.toString())
    }
}
