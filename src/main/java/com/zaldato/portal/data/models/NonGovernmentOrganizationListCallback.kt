/*
 * Forwards Retrofit results for NonGovernmentOrganizationListResponse to caller lambdas. onSuccess
 * gets a 2xx body, and onError gets the exception message or the HTTP reason phrase.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NonGovernmentOrganizationListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NonGovernmentOrganizationListCallback(private val onError: (String)->Unit,
                                            private val onSuccess: (NonGovernmentOrganizationListResponse)->Unit)
    : Callback<NonGovernmentOrganizationListResponse> {

    override fun onFailure(call: Call<NonGovernmentOrganizationListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<NonGovernmentOrganizationListResponse>,
        response: Response<NonGovernmentOrganizationListResponse>
    ) {
        if(response.isSuccessful){
            // If body() is null on a 2xx status, the let block is skipped and neither lambda runs,
            // so the caller hears nothing for that request.
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
