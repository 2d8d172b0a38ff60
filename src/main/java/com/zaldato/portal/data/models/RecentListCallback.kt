/*
 * Adapts a Retrofit call for RecentListResponse to two lambdas. Thrown failures and non-2xx
 * replies go to onError as a string, and a 2xx body goes to onSuccess.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.RecentListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecentListCallback (
    private val onError: (String) -> Unit,
private val onSuccess: (RecentListResponse) -> Unit
) : Callback<RecentListResponse>{
    override fun onFailure(call: Call<RecentListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<RecentListResponse>, response: Response<RecentListResponse>) {
       if(response.isSuccessful){
           // An empty body on a 2xx reply invokes nothing.
           response.body()?.let {
               onSuccess.invoke(it)
           }
       }else{
           onError.invoke(response.message().toString())
       }
    }

}
