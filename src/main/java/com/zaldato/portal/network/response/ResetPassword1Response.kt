/*
 * Holds the first reset-password reply, which carries the security question text along with a
 * message and a String status.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class ResetPassword1Response(
        @SerializedName("securityQuestion")
       val securityQuestion: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("status")
        val status: String
)
