/*
 * Routes a PollListResponse request to onError with a message string or to onSuccess with the
 * body, depending on how the call ends.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.PollListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PollListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (PollListResponse) -> Unit
): Callback<PollListResponse>{

    override fun onFailure(call: Call<PollListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<PollListResponse>, response: Response<PollListResponse>) {
        if(response.isSuccessful){
            // No lambda runs for a 2xx reply whose body is null.
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            onError.invoke(response.message().toString())
        }
    }

}
