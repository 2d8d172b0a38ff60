/*
 * Holds the fourth reset-password reply (the new password): a String status and a message.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class ResetPassword4Response(
        @SerializedName("status")
        val status: String,
        @SerializedName("message")
        val message: String
)
