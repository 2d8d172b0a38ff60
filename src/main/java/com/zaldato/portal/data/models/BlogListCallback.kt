/*
 * Adapts Retrofit's callback for a BlogListResponse request into two lambdas: onSuccess receives
 * the parsed body and onError receives an error text.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.BlogListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlogListCallback(private val onError: (String) -> Unit, private val onSuccess: (BlogListResponse) -> Unit) : Callback<BlogListResponse> {
    override fun onResponse(call: Call<BlogListResponse>, response: Response<BlogListResponse>) {
        if (response.isSuccessful) {
            // A 2xx reply with a null body reaches neither lambda.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<BlogListResponse>, t: Throwable) {
        onError(t.message.toString())
    }
}
