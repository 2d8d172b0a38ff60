/*
 * Converts the outcome of a PublicHolidayListResponse request into a call to onError with a
 * message or to onSuccess with the parsed body.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.PublicHolidayListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PublicHolidayListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (PublicHolidayListResponse) -> Unit
) : Callback<PublicHolidayListResponse> {

    override fun onFailure(call: Call<PublicHolidayListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<PublicHolidayListResponse>, response: Response<PublicHolidayListResponse>) {
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess(it)
            }
        }else{
            // Non-2xx codes such as 404 or 500 land here with the HTTP status message.
            onError(response.message().toString())
        }
    }

}
