/*
 * Gathers the fields of an account reply, which are a list of question strings plus code, message,
 * status, answer, user id and token. Here code and status are Strings, not numbers or Booleans.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class QuestionListResponse(
        @SerializedName("code")
        val code: String,
        @SerializedName("questions")
        val questions : ArrayList<String>,
        @SerializedName("message")
        val message : String,
        @SerializedName("status")
        val status : String,
        @SerializedName("answer")
        val answer: String,
        @SerializedName("userid")
        val userid: Int,
        @SerializedName("token")
        val token: String
)
