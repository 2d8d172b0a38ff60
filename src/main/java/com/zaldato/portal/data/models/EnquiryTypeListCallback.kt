/*
 * Hands an EnquiryTypeListResponse result to onSuccess with the body, or to onError for non-2xx
 * replies, empty bodies and failures.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.EnquiryTypeListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This class takes onSuccess first and onError second, unlike the sibling callbacks, so positional
 * arguments must follow this order.
 */
class EnquiryTypeListCallback(private val onSuccess: (EnquiryTypeListResponse) -> Unit, private val onError: (String) -> Unit) : Callback<EnquiryTypeListResponse> {
    override fun onResponse(call: Call<EnquiryTypeListResponse>, response: Response<EnquiryTypeListResponse>) {
        if (response.isSuccessful) {
            response.body()?. let { onSuccess(it) } ?: onError(response.message())
        } else {
            onError(response.message())
        }
    }

    override fun onFailure(call: Call<EnquiryTypeListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

}
