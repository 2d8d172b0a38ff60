/*
 * Adapts a Retrofit AnswerQuestionResponse request to lambdas, passing a received body to
 * onSuccess and any failure or non-2xx status to onError as a string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.AnswerQuestionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnswerQuestionCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (AnswerQuestionResponse) -> Unit
) : Callback<AnswerQuestionResponse> {

    override fun onFailure(call: Call<AnswerQuestionResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<AnswerQuestionResponse>,
        response: Response<AnswerQuestionResponse>
    ) {
        // isSuccessful holds only for status codes 200 through 299, so a reply such as 404 goes to
        // the else branch.
        if (response.isSuccessful) {
            if (response.body() != null) onSuccess(response.body() as AnswerQuestionResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
