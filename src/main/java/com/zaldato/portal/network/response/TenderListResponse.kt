/*
 * Holds one page of tenders with a Boolean status. lastPage maps from "lastPageNo", and totalCount
 * is the server's figure, not the size of this page.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.TenderVO

class TenderListResponse(
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("lastPageNo")
        val lastPage: Int,
        @SerializedName("tenders")
        val tenders: List<TenderVO>,
        @SerializedName("totalCount")
        val totalCount: Int
)
