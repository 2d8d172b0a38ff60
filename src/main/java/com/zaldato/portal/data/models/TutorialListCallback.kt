/*
 * Routes a tutorial list request, which shares the VideoListResponse type with VideoListCallback,
 * to onSuccess with the parsed body or to onError with text on network failure or non-2xx status.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.VideoListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TutorialListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (VideoListResponse) -> Unit
) :
    Callback<VideoListResponse> {
    override fun onFailure(call: Call<VideoListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<VideoListResponse>, response: Response<VideoListResponse>) {
        if (response.isSuccessful) {
            // An empty 2xx body reaches neither lambda.
            response.body()?.let {
                onSuccess.invoke(it)

            }
        } else {
            onError.invoke(response.message().toString())
        }
    }
}
