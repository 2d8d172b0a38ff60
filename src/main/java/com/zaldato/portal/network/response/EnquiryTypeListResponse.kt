/*
 * Holds the enquiry organisations: a Boolean status and the list in data.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.EnquiryTypeVO

class EnquiryTypeListResponse(
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("data")
        val data: List<EnquiryTypeVO>
)
