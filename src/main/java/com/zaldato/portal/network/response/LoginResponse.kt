/*
 * Maps a reply holding a nested UserVO, a token with its expireTime, a userId and a
 * profilePicture. Every other field, including status, arrives as a String, and so does
 * expireTime.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.UserVO

class LoginResponse(

    @SerializedName("profilePicture")
    val profilePicture: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("user")
    val user: UserVO,

    @SerializedName("token")
    val token: String,

    @SerializedName("expireTime")
    val expireTime: String,

    @SerializedName("userId")
    val userId: String
)
