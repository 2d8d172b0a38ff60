/*
 * Wraps the onError and onSuccess lambdas as a Retrofit Callback for HluttawListResponse. An
 * enqueued call's result reaches the caller either as the parsed body or as an error message.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.HluttawListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HluttawListCallback(private val onError: (String)->Unit,
                                  private val onSuccess: (HluttawListResponse)->Unit)
    : Callback<HluttawListResponse> {

    override fun onFailure(call: Call<HluttawListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<HluttawListResponse>,
        response: Response<HluttawListResponse>
    ) {
        // isSuccessful covers codes 200 to 299; any other code takes the else branch.
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
