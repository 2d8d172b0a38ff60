/*
 * Carries the token and code along with a password; the Gson keys equal the property names.
 */
package com.zaldato.portal.network.request

import com.google.gson.annotations.SerializedName

class ResetPassword4Request (
    @SerializedName("token")
    val token:String,
    @SerializedName("code")
    val code:String,

    @SerializedName("password")
    val password:String
)
