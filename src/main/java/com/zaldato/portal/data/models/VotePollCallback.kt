/*
 * Delivers a poll vote call's outcome to two lambdas. A successful reply's body goes to onSuccess,
 * and a network failure or non-2xx status goes to onError as text.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.VoteResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VotePollCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (VoteResponse) -> Unit
) : Callback<VoteResponse> {
    override fun onFailure(call: Call<VoteResponse>, t: Throwable) {
        // Missing throwable messages arrive as "null".
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<VoteResponse>, response: Response<VoteResponse>) {
        if (response.isSuccessful){
            val body = response.body()
            if (body!=null){
                onSuccess(body)
            }
        }else{
            onError(response.message().toString())
        }
    }

}
