/*
 * Delivers a BlogListResponse from Retrofit to onSuccess when the status is 2xx, and routes
 * failures or other statuses to onError.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.BlogListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchBlogListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (BlogListResponse) -> Unit
) : Callback<BlogListResponse> {
    override fun onFailure(call: Call<BlogListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<BlogListResponse>, response: Response<BlogListResponse>) {
        if (response.isSuccessful) {
            // A null body on a 2xx reply is dropped, which leaves both lambdas uncalled.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }
}
