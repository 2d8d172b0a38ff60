/*
 * Hands the outcome of a Retrofit news list request to one of two lambdas, so exactly one of
 * onSuccess or onError runs per completed call.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NewsListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsListCallback(private val onError: (String)->Unit,
                       private val onSuccess: (NewsListResponse)->Unit)
    : Callback<NewsListResponse> {

    override fun onFailure(call: Call<NewsListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<NewsListResponse>,
        response: Response<NewsListResponse>
    ) {
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess.invoke(it)
            }?:onError.invoke(response.message().toString())
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
