/*
 * The Gson keys "email" and "securityAnswer" equal the property names, so nothing is renamed.
 */
package com.zaldato.portal.network.request

import com.google.gson.annotations.SerializedName

class ResetPassword2Request (
    @SerializedName("email")
        val email:String,
    @SerializedName("securityAnswer")
        val securityAnswer:String
)
