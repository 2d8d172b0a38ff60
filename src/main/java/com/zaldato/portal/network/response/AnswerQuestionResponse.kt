/*
 * Gson model for an answer reply; status and code are strings, not Boolean.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class AnswerQuestionResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("code") val code: String
)
