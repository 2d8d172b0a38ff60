/*
 * Bridges a Retrofit AnnouncementListResponse request to two lambdas: onSuccess for a 2xx reply
 * carrying a body, and onError for a non-2xx status or a failed request.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.AnnouncementListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnnouncementListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (AnnouncementListResponse) -> Unit
) : Callback<AnnouncementListResponse> {

    /**
     * Retrofit calls this when the request fails without a usable response, such as on a network
     * error. A null message becomes the text "null".
     */
    override fun onFailure(call: Call<AnnouncementListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<AnnouncementListResponse>,
        response: Response<AnnouncementListResponse>
    ) {
        if (response.isSuccessful) {
            if (response.body() != null) onSuccess(response.body() as AnnouncementListResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
