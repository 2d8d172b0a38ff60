/*
 * Turns the outcome of a Retrofit AboutMyanmarListResponse request into one of two lambdas:
 * onError gets text for a failed request or a non-2xx reply, and onSuccess gets the parsed body.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.AboutMyanmarListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AboutMyanmarListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (AboutMyanmarListResponse) -> Unit
) : Callback<AboutMyanmarListResponse> {

    override fun onFailure(call: Call<AboutMyanmarListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<AboutMyanmarListResponse>,
        response: Response<AboutMyanmarListResponse>
    ) {
        if (response.isSuccessful) {
            // Only a non-null body is passed on, and the cast just narrows body() from its
            // nullable type.
            if (response.body() != null) onSuccess(response.body() as AboutMyanmarListResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
