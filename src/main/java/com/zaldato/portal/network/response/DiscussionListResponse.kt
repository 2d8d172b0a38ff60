/*
 * Gson model for one page of DiscussionVO entries, with a status flag, the last page number and a
 * total count.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.DiscussionVO

class DiscussionListResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("lastPageNo") val lastPageNo: Int,
    @SerializedName("discussion") val discussion: List<DiscussionVO>,
    @SerializedName("totalCount") val totalCount: Int
)
