/*
 * Routes a rating service request's result to onSuccess with the parsed body, or to onError with
 * text on a network failure, a non-2xx status or an empty 2xx body.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.RatingServiceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RatingServiceCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (RatingServiceResponse) -> Unit
) :
    Callback<RatingServiceResponse> {
    override fun onFailure(call: Call<RatingServiceResponse>, t: Throwable) {
        // A throwable without a message yields the text "null", since toString on a null String
        // returns that literal.
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<RatingServiceResponse>,
        response: Response<RatingServiceResponse>
    ) {
        if (response.isSuccessful) {
            response.body()?.let {
                onSuccess.invoke(it)
            } ?: run {
                onError.invoke(response.message())
            }
        } else {
            onError.invoke(response.message())
        }
    }
}
