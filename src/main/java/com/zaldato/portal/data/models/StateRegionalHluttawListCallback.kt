/*
 * Turns the outcome of a StateAndRegionalHluttawListResponse request into a call to onError with a
 * message string or to onSuccess with the parsed body.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.StateAndRegionalHluttawListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StateRegionalHluttawListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (StateAndRegionalHluttawListResponse) -> Unit
) : Callback<StateAndRegionalHluttawListResponse> {

    override fun onFailure(call: Call<StateAndRegionalHluttawListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<StateAndRegionalHluttawListResponse>, response: Response<StateAndRegionalHluttawListResponse>) {
        if(response.isSuccessful){
            // If the body is null despite a 2xx code, neither lambda fires.
            response.body()?.let {
                onSuccess(it)
            }
        }else{
            onError(response.message().toString())
        }
    }

}
