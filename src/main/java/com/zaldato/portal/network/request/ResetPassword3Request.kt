/*
 * Pairs a token with a code; the Gson keys equal the property names.
 */
package com.zaldato.portal.network.request

import com.google.gson.annotations.SerializedName

class ResetPassword3Request(
    @SerializedName("token")
    val token:String,
    @SerializedName("code")
    val code:String
)
