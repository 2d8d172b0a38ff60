/*
 * Holds the second reset-password reply, which carries a message, a String status and a token
 * string.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class ResetPassword2Response(
        @SerializedName("message")
        val message: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("token")
        val token: String
)
