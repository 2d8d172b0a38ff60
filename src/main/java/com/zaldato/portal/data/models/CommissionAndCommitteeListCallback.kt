/*
 * Turns Retrofit's response and failure events for a CommissionAndCommitteeListResponse request
 * into calls on the onError and onSuccess lambdas passed at construction.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.CommissionAndCommitteeListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommissionAndCommitteeListCallback (private val onError:(String)-> Unit, private val onSuccess:(CommissionAndCommitteeListResponse)-> Unit):Callback<CommissionAndCommitteeListResponse> {
    override fun onResponse(call: Call<CommissionAndCommitteeListResponse>, response: Response<CommissionAndCommitteeListResponse>) {
        if (response.isSuccessful) {
            // Success needs both a 2xx status and a non-null body, and an empty 2xx reply is
            // dropped without calling either lambda.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<CommissionAndCommitteeListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

}
