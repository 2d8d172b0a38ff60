/*
 * Splits the outcome of a NotificationJobVacancyResponse request between onError, which takes a
 * message string, and onSuccess, which takes the parsed body.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.NotificationJobVacancyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationJobVacancyCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (NotificationJobVacancyResponse) -> Unit
) : Callback<NotificationJobVacancyResponse> {

    override fun onFailure(call: Call<NotificationJobVacancyResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<NotificationJobVacancyResponse>, response: Response<NotificationJobVacancyResponse>) {
        // isSuccessful means an HTTP code from 200 to 299. Any other code goes to the else branch.
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess(it)
            }
        }else{
            onError(response.message().toString())
        }
    }
}
