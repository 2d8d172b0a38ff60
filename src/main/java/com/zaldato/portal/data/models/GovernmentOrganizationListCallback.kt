/*
 * Turns Retrofit results for the government organization list into two lambdas. Transport failures
 * and non-2xx statuses go to onError as text, and a parsed body from a successful response goes to
 * onSuccess.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.GovernmentOrganizationListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GovernmentOrganizationListCallback(private val onError: (String)->Unit,
                                         private val onSuccess: (GovernmentOrganizationListResponse)->Unit)
    : Callback<GovernmentOrganizationListResponse> {

    override fun onFailure(call: Call<GovernmentOrganizationListResponse>, t: Throwable) {
        // If the Throwable has no message, onError receives the literal text "null" from Kotlin's
        // nullable toString.
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<GovernmentOrganizationListResponse>,
        response: Response<GovernmentOrganizationListResponse>
    ) {
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
