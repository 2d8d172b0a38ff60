/*
 * Turns the result of a Retrofit AddEnquiryResponse request into a call to onSuccess with the
 * body, or to onError with a text message, so callers never handle Call or Response.
 */
package com.zaldato.portal.data.models

import android.util.Log
import com.zaldato.portal.network.response.AddEnquiryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddEnquiryCallback(
    private val onSuccess: (AddEnquiryResponse) -> Unit,
    private val onError: (String) -> Unit
) : Callback<AddEnquiryResponse> {
    override fun onResponse(
        call: Call<AddEnquiryResponse>,
        response: Response<AddEnquiryResponse>
    ) {
        if (response.isSuccessful) {
            // A 2xx reply with a null body still counts as an error and passes the HTTP reason
            // phrase to onError.
            if (response.body() != null) {
                Log.d("test_data", "Success in MyModelImpl")
                onSuccess(response.body() as AddEnquiryResponse)
            } else {
                onError(response.message().toString())
            }
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<AddEnquiryResponse>, t: Throwable) {
        onError(t.message.toString())
    }
}
