/*
 * Gson model for one page of BlogVO entries, with a status flag and the last page number.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.BlogVO

class BlogListResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("lastPageNo") val lastPageNo: Int,
    @SerializedName("blog") val blog: List<BlogVO>
)
