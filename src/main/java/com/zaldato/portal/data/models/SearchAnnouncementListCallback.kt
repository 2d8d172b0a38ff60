/*
 * Hands the result of an announcement list search call to caller lambdas: the body on a 2xx
 * status, otherwise an error string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.AnnouncementListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchAnnouncementListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (AnnouncementListResponse) -> Unit
) : Callback<AnnouncementListResponse> {
    override fun onFailure(call: Call<AnnouncementListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<AnnouncementListResponse>, response: Response<AnnouncementListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            // The error text is the HTTP status message, and the response's error body is never
            // read here.
            onError(response.message().toString())
        }
    }
}
