package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.SurveyListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onError fires on transport or decoding failure and on a non-2xx response. A null body calls no
 * lambda.
 */
class SurveyListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (SurveyListResponse) -> Unit
) : Callback<SurveyListResponse> {

    override fun onFailure(call: Call<SurveyListResponse>, t: Throwable) {
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<SurveyListResponse>, response: Response<SurveyListResponse>) {
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess.invoke(it)
            }
        } else {
            onError.invoke(response.message())
        }
    }

}
