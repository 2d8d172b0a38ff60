/*
 * Gson writes userid under the key "userId" and page under "page"; page is an Int passed through
 * unchanged.
 */
package com.zaldato.portal.network.request

import com.google.gson.annotations.SerializedName

class NotificationEnquiryListRequest(
    @field:SerializedName("userId")
    val userid: String,

    @field:SerializedName("page")
    val page: Int
)
