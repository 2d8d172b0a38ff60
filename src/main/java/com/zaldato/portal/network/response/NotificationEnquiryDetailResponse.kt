/*
 * Maps only a status flag and a message, with no enquiry data read from the reply.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class NotificationEnquiryDetailResponse(
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("message")
        val message: String
)
