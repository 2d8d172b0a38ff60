/*
 * Receives HistoryListResponse results from Retrofit and forwards them to lambdas. A non-null 2xx
 * body goes to onSuccess, and everything else, thrown failures included, goes to onError as a
 * string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.HistoryListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NationalListCallback(private val onError: (String)->Unit,
                           private val onSuccess: (HistoryListResponse)->Unit)
    : Callback<HistoryListResponse> {

    override fun onFailure(call: Call<HistoryListResponse>, t: Throwable) {
        // When the Throwable has no message, onError receives the literal text "null".
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<HistoryListResponse>,
        response: Response<HistoryListResponse>
    ) {
        if(response.isSuccessful){
            // A null body on success is reported through onError.
            response.body()?.let {
                onSuccess.invoke(it)
            } ?: onError.invoke(response.message().toString())
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
