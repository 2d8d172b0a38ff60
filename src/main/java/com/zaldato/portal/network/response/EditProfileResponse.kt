/*
 * Gson model for a profile edit reply; the capitalised "Result" key keeps its capital letter as
 * the property name.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class EditProfileResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("Result") val Result: String,
    @SerializedName("profilePicture") val profilePicture: String
)
