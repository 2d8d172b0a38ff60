/*
 * Gson model for the FbLogin reply, carrying the token, its expire time as a string, the UserVO,
 * profile picture, status and message.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.UserVO

class FbLoginResponse(
    @SerializedName("profilePicture") val profilePicture: String,
    @SerializedName("message") val message: String,
    @SerializedName("token") val token: String,
    @SerializedName("status") val status: String,
    @SerializedName("user") val user: UserVO,
    @SerializedName("expireTime") val expireTime: String
)
