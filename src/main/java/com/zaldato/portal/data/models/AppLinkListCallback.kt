/*
 * Routes the result of a Retrofit AppLinkListResponse request to onSuccess with the body, or to
 * onError with a message when the request fails or the status is not 2xx.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.AppLinkListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppLinkListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (AppLinkListResponse) -> Unit
) : Callback<AppLinkListResponse> {

    override fun onFailure(call: Call<AppLinkListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<AppLinkListResponse>,
        response: Response<AppLinkListResponse>
    ) {
        if (response.isSuccessful) {
            if (response.body() != null) onSuccess(response.body() as AppLinkListResponse)
        } else {
            // message() is the HTTP status reason phrase, and the error body is not read.
            onError(response.message().toString())
        }
    }
}
