/*
 * Delivers the job and vacancy list response from Retrofit to onSuccess. Every other outcome goes
 * to onError as text, including a 2xx reply with no body.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.JobAndVacancyListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobAndVacancyListCallback(private val onError: (String)->Unit,
                                private val onSuccess: (JobAndVacancyListResponse)->Unit)
    : Callback<JobAndVacancyListResponse> {

    override fun onFailure(call: Call<JobAndVacancyListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(
        call: Call<JobAndVacancyListResponse>,
        response: Response<JobAndVacancyListResponse>
    ) {
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess.invoke(it)
            }?:onError.invoke(response.message().toString())
        }else{
            onError.invoke(response.message().toString())
        }
    }
}
