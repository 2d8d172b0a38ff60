/*
 * Converts Retrofit's response and failure events for an EmergencyPhoneNumberListResponse request
 * into calls on the caller's onSuccess and onError lambdas.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.EmergencyPhoneNumberListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmergencyPhoneNumberCallback(private val onError: (String) -> Unit, private val onSuccess: (EmergencyPhoneNumberListResponse) -> Unit) : Callback<EmergencyPhoneNumberListResponse> {
    override fun onResponse(call: Call<EmergencyPhoneNumberListResponse>, response: Response<EmergencyPhoneNumberListResponse>) {
        if (response.isSuccessful) {
            // A 2xx reply with no body calls neither lambda, so a caller waiting on one of them
            // gets no signal.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<EmergencyPhoneNumberListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

}
