/*
 * Holds the third reset-password reply (the code check): a String status and a message.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class ResetPassword3Response(
        @SerializedName("status")
        val status: String,
        @SerializedName("message")
        val message: String
)
