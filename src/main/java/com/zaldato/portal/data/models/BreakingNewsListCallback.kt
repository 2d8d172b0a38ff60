/*
 * Routes the outcome of a BreakingNewsListResponse call to one of two caller lambdas: the parsed
 * body on success, or a text message otherwise.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.BreakingNewsListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BreakingNewsListCallback(private val onError: (String) -> Unit, private val onSuccess: (BreakingNewsListResponse) -> Unit) : Callback<BreakingNewsListResponse> {
    override fun onResponse(call: Call<BreakingNewsListResponse>, response: Response<BreakingNewsListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<BreakingNewsListResponse>, t: Throwable) {
        // A throwable without a message arrives as the string "null", because toString is called
        // on a nullable value.
        onError (t.message.toString())
    }
}
