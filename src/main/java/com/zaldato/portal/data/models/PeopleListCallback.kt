/*
 * Feeds the result of a HistoryListResponse request to two lambdas. Failures and non-2xx replies
 * call onError with text, and a 2xx reply with a body calls onSuccess.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.HistoryListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PeopleListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (HistoryListResponse) -> Unit
): Callback<HistoryListResponse>{
    override fun onFailure(call: Call<HistoryListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<HistoryListResponse>,
        response: Response<HistoryListResponse>
    ) {
       if(response.isSuccessful){
           // A null body on a 2xx reply is dropped without calling either lambda.
           response.body()?.let {
               onSuccess.invoke(it)
           }
       }else{
           onError.invoke(response.message().toString())
       }
    }

}
