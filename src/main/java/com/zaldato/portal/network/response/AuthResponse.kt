/*
 * Holds the auth reply; only the message "success" lets the app go on.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class AuthResponse(
        @SerializedName("message")
        val message: String
)
