/*
 * Splits a QuestionListResponse request between two lambdas. Failures and non-2xx replies give
 * onError text, and a 2xx reply with a body gives onSuccess the parsed object.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.QuestionListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuestionListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (QuestionListResponse) -> Unit
) : Callback<QuestionListResponse> {

    override fun onFailure(call: Call<QuestionListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<QuestionListResponse>, response: Response<QuestionListResponse>) {
        if(response.isSuccessful){
            // A 2xx reply with no body ends the call without notifying the caller.
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
