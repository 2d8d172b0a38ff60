/*
 * Adapts the Retrofit callback for a job and vacancy search: onSuccess gets a 2xx body, and
 * onError gets exceptions or other statuses, both passed as plain values.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.JobAndVacancyListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchJobAndVacancyListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (JobAndVacancyListResponse) -> Unit
) : Callback<JobAndVacancyListResponse> {
    override fun onFailure(call: Call<JobAndVacancyListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<JobAndVacancyListResponse>, response: Response<JobAndVacancyListResponse>) {
        if (response.isSuccessful) {
            // A null body on a 2xx reply calls neither lambda.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }
}
