/*
 * Forwards a SurveyResponse from a Retrofit call to onSuccess on a 2xx status with a body, and
 * sends thrown errors or other statuses to onError.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.SurveyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SurveyCallback (
    private val onError: (String) -> Unit,
    private val onSuccess: (SurveyResponse) -> Unit
) : Callback<SurveyResponse> {
    override fun onFailure(call: Call<SurveyResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<SurveyResponse>, response: Response<SurveyResponse>) {
        if (response.isSuccessful) {
            // A 2xx reply with a null body reaches neither lambda.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }
}
