/*
 * Holds the reply to deleting a comment or reply: a String status ("1" is success) and a message.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class DeleteCommentResponse(
        @SerializedName("status")
        val status: String,
        @SerializedName("message")
        val message: String
)
