/*
 * Holds the feedback reply: a String status ("1" is success) and a message.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class FeedbackResponse(
        @SerializedName("status")
        val status: String,
        @SerializedName("message")
        val message: String
)
