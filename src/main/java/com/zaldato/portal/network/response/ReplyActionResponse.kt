/*
 * Describes the result of a reply action, with the message and comment ids as Long, the time as
 * unparsed text, and message and status strings.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class ReplyActionResponse(
        @SerializedName("messageId")
        val messageId: Long,
        @SerializedName("commentId")
        val commentId: Long,
        @SerializedName("time")
        val time: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("status")
        val status: String
)
