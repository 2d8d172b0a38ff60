/*
 * Routes Retrofit results for the mobile app gallery list to two lambdas. onSuccess takes the
 * body, and onError takes text for failures, error statuses and empty 2xx bodies.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.MobileAppGalleryListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Unlike the other callbacks here, onSuccess is the first constructor parameter, so positional
 * arguments must follow this order.
 */
class MobileAppGalleryListCallback(private val onSuccess: (MobileAppGalleryListResponse) -> Unit,
                                   private val onError: (String) -> Unit) : Callback<MobileAppGalleryListResponse> {

    override fun onResponse(
        call: Call<MobileAppGalleryListResponse>,
        response: Response<MobileAppGalleryListResponse>
    ) {
        if (response.isSuccessful) {
            response.body()?.let {
                onSuccess(it)
            } ?: kotlin.run { onError(response.message()) }
        } else {
            onError(response.message())
        }
    }

    override fun onFailure(call: Call<MobileAppGalleryListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

}
