/*
 * Holds the reset-password reply: a String status ("1" is success) and a message.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class ResetPasswordResponse(
        @SerializedName("status")
        val status: String,
        @SerializedName("message")
        val message: String
)
