/*
 * Routes an unlike call's Retrofit result into two lambdas. Network failures and non-2xx replies
 * go to onError as text, and a successful body goes to onSuccess.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.UnlikeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnlikeCallback(private val onError: (String) -> Unit, private val onSuccess: (UnlikeResponse) -> Unit) : Callback<UnlikeResponse> {
        override fun onFailure(call: Call<UnlikeResponse>, t: Throwable) {
            // A throwable without a message reaches onError as the string "null".
            onError(t.message.toString())
        }

        override fun onResponse(call: Call<UnlikeResponse>, response: Response<UnlikeResponse>) {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    onSuccess(body)
                }
            } else {
                onError(response.message().toString())
            }
        }

    }
