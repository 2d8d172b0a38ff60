/*
 * Connects a newspaper list search call to caller lambdas, so a 2xx body goes to onSuccess and
 * anything thrown or rejected goes to onError as a string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NewspaperListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchNewspaperListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (NewspaperListResponse) -> Unit
) : Callback<NewspaperListResponse> {
    override fun onFailure(call: Call<NewspaperListResponse>, t: Throwable) {
        // A null message reaches onError as the text "null", through Kotlin's toString on null.
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<NewspaperListResponse>, response: Response<NewspaperListResponse>) {
        if (response.isSuccessful) {
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }
}
