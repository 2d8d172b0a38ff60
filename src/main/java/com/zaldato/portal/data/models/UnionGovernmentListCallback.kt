/*
 * Routes a union government list request's result to onSuccess with the parsed
 * UnionGovernmentListResponse, or to onError with text on a network failure or non-2xx status.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.UnionGovernmentListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnionGovernmentListCallback(
        private val onError: (String) -> Unit,
        private val onSuccess: (UnionGovernmentListResponse) -> Unit
) :
        Callback<UnionGovernmentListResponse> {
    override fun onFailure(call: Call<UnionGovernmentListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
            call: Call<UnionGovernmentListResponse>,
            response: Response<UnionGovernmentListResponse>
    ) {
        // Only codes 200 to 299 count as success, and a 2xx reply with a null body calls neither
        // lambda.
        if (response.isSuccessful) {
            response.body()?.let {
                onSuccess.invoke(it)

            }
        } else {
            onError.invoke(response.message().toString())
        }
    }
}
