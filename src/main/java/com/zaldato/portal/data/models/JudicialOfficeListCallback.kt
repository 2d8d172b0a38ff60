/*
 * Forwards Retrofit results for JudicialOfficeListResponse. A 2xx body goes to onSuccess, while
 * thrown failures and error statuses go to onError as a string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.JudicialOfficeListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JudicialOfficeListCallback(private val onError: (String)->Unit,
                                 private val onSuccess: (JudicialOfficeListResponse)->Unit)
    : Callback<JudicialOfficeListResponse> {

    override fun onFailure(call: Call<JudicialOfficeListResponse>, t: Throwable) {
        // Exceptions such as timeouts or lost connectivity arrive here rather than in onResponse.
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<JudicialOfficeListResponse>,
        response: Response<JudicialOfficeListResponse>
    ) {
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            // message() holds the status reason phrase, not the content of the error body.
            onError.invoke(response.message().toString())
        }
    }
}
