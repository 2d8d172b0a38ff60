/*
 * Gson model for one page of DocumentVO entries; key "lastPageNo" is read into lastPage, beside
 * status and total count.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.DocumentVO

class DocumentListResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("lastPageNo") val lastPage: Int,
    @SerializedName("documents") val documents: List<DocumentVO>,
    @SerializedName("totalCount") val totalCount: Int
)
