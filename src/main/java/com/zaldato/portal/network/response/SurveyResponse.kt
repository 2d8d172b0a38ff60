/*
 * Holds a survey reply whose status, description and separate "userstatus" value are all kept as
 * text.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class SurveyResponse(
        @SerializedName("status")
        val status : String,
        @SerializedName("description")
        val description : String,
        @SerializedName("userstatus")
        val userstatus: String
)
