/*
 * Gson model for an edited reply's result: string status, message and time.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class EditReplyResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("time") val time: String
)
