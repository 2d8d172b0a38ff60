package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.StateRegionGovernmentListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Maps a StateRegionGovernmentListResponse request onto two lambdas. Thrown failures and non-2xx
 * replies call onError with text, and a 2xx reply with a body calls onSuccess.
 */
class StateRegionGovernmentListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (StateRegionGovernmentListResponse) -> Unit
) : Callback<StateRegionGovernmentListResponse> {

    override fun onFailure(call: Call<StateRegionGovernmentListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<StateRegionGovernmentListResponse>, response: Response<StateRegionGovernmentListResponse>) {
        if(response.isSuccessful){
            // When a 2xx reply carries no body, this skips onSuccess and nothing else is called.
            response.body()?.let {
                onSuccess(it)
            }
        }else{
            onError(response.message().toString())
        }
    }
}
