/*
 * Adapts a Retrofit BannerListResponse request into calls on two lambdas, so callers get either
 * the parsed body or an error string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.BannerListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BannerListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (BannerListResponse) -> Unit
) : Callback<BannerListResponse> {

    override fun onFailure(call: Call<BannerListResponse>, t: Throwable) {
        // If the throwable carries no message, toString on the null value sends the literal text
        // "null".
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<BannerListResponse>,
        response: Response<BannerListResponse>
    ) {
        if (response.isSuccessful) {
            if (response.body() != null) onSuccess(response.body() as BannerListResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
