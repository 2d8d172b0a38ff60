/*
 * Routes a like request's result to two lambdas: the parsed LikeResponse to onSuccess, and a
 * network failure or non-2xx status to onError as text.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.LikeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LikeCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (LikeResponse) -> Unit
) :
    Callback<LikeResponse> {
    override fun onFailure(call: Call<LikeResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<LikeResponse>, response: Response<LikeResponse>) {
        if (response.isSuccessful) {
            // A 2xx reply with a null body calls neither lambda.
            response.body()?.let {
                onSuccess.invoke(it)
            }
        } else {
            onError.invoke(response.message().toString())
        }
    }
}
