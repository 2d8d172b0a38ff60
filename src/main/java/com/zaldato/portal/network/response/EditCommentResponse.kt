/*
 * Gson model for an edited comment reply: string status, message and time.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class EditCommentResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("time") val time: String
)
