/*
 * Routes a terms and conditions list request's result to onSuccess with the parsed body, or to
 * onError with text on a network failure or a status outside 200 to 299.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.TermsConditionListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TermsConditionsListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (TermsConditionListResponse) -> Unit
) :
    Callback<TermsConditionListResponse> {
    override fun onFailure(call: Call<TermsConditionListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<TermsConditionListResponse>, response: Response<TermsConditionListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                onSuccess.invoke(it)

            }
        } else {
            // onError gets the HTTP reason phrase, such as "Not Found" for a 404.
            onError.invoke(response.message().toString())
        }
    }
}
