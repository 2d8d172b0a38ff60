/*
 * Holds one page of NotificationEnquiryVO items from "data". Gson puts "lastPageNo" into
 * lastPageCount, and the "totalData" count arrives as a String, unlike the Int page number.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.NotificationEnquiryVO

class NotificationEnquiryListResponse(
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("message")
        val message: String,
        @SerializedName("lastPageNo")
        val lastPageCount: Int,
        @SerializedName("totalData")
        val totalData: String,
        @SerializedName("data")
        val data: List<NotificationEnquiryVO>
)
