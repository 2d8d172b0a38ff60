/*
 * Adapts Retrofit's Callback for NewspaperListResponse to two lambdas. onSuccess is called only
 * with a non-null body from a 2xx status, and onError gets a message string in every other case.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NewspaperListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewspaperListCallback(private val onError: (String)->Unit,
                            private val onSuccess: (NewspaperListResponse)->Unit)
    : Callback<NewspaperListResponse> {

    override fun onFailure(call: Call<NewspaperListResponse>, t: Throwable) {
        // This is reached for network or conversion exceptions, and the text is "null" if the
        // Throwable carries no message.
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<NewspaperListResponse>,
        response: Response<NewspaperListResponse>
    ) {
        if(response.isSuccessful){
            // Empty success bodies call the error lambda.
            response.body()?.let {
                onSuccess.invoke(it)
            } ?: onError.invoke(response.message().toString())
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
