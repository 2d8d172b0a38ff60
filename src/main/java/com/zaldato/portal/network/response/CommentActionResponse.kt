/*
 * Gson model for a comment action reply: message id as Long, time, message text and a string
 * status.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class CommentActionResponse(
    @SerializedName("messageId") val messageId: Long,
    @SerializedName("time") val time: String,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
