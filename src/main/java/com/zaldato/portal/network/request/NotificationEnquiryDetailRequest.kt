/*
 * Gson's field-level names write userid under the key "userId" and enquiryid under "enquiryId";
 * userid is an Int.
 */
package com.zaldato.portal.network.request

import com.google.gson.annotations.SerializedName

class NotificationEnquiryDetailRequest(
    @field:SerializedName("userId")
    val userid: Int,

    @field:SerializedName("enquiryId")
    val enquiryid: String
)
