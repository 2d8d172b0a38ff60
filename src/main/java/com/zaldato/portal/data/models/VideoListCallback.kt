/*
 * Routes a video list request's result to onSuccess with the parsed VideoListResponse, or to
 * onError with text; its handling matches TutorialListCallback, which uses the same response type.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.VideoListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (VideoListResponse) -> Unit
) :
    Callback<VideoListResponse> {
    override fun onFailure(call: Call<VideoListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<VideoListResponse>, response: Response<VideoListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                onSuccess.invoke(it)

            }
        } else {
            // The error text is the HTTP reason phrase, such as "Not Found" for a 404.
            onError.invoke(response.message().toString())
        }
    }
}
