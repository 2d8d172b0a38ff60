/*
 * Wraps a ContactUsListResponse request so the caller handles its results through two lambdas
 * instead of implementing Retrofit's Callback itself.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.ContactUsListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactUsListCallback(private val onError: (String) -> Unit, private val onSuccess: (ContactUsListResponse) -> Unit) : Callback<ContactUsListResponse> {
    override fun onResponse(call: Call<ContactUsListResponse>, response: Response<ContactUsListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<ContactUsListResponse>, t: Throwable) {
        // Transport errors, such as no connection or a body that cannot be converted, end here
        // with the throwable's message as text.
        onError(t.message.toString())
    }
}
