/*
 * Holds a registration reply with a String status, the Int user id from "userId", and a message.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class RegisterResponse(
        @SerializedName("status")
        val status : String,
        @SerializedName("userId")
        val userId : Int,
        @SerializedName("message")
        val message : String
)
