/*
 * Routes a topic list request's result to onSuccess with the parsed TopicListResponse, or to
 * onError with text on a network failure or non-2xx status.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.TopicListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopicListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (TopicListResponse) -> Unit
) :
    Callback<TopicListResponse> {
    override fun onFailure(call: Call<TopicListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<TopicListResponse>, response: Response<TopicListResponse>) {
        if (response.isSuccessful) {
            // A 2xx reply with a null body calls neither lambda.
            response.body()?.let {
                onSuccess.invoke(it)
            }
        } else {
            onError.invoke(response.message().toString())
        }
    }
}
