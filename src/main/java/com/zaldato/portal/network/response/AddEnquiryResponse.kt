/*
 * Gson model for an enquiry reply: a Boolean status and a message.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class AddEnquiryResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String
)
