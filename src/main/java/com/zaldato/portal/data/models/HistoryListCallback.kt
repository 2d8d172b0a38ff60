/*
 * Maps each Retrofit outcome for HistoryListResponse onto one of two lambdas. Network exceptions
 * and non-2xx codes produce an error string, and a parsed 2xx body becomes the success value.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.HistoryListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryListCallback(private val onError: (String)->Unit,
                          private val onSuccess: (HistoryListResponse)->Unit)
    : Callback<HistoryListResponse> {

    override fun onFailure(call: Call<HistoryListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<HistoryListResponse>,
        response: Response<HistoryListResponse>
    ) {
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            // A 404, for example, lands here with the HTTP reason phrase as the text.
            onError.invoke(response.message().toString())
        }
    }
}
