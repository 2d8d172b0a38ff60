/*
 * Gson model for one page of announcements, with paging fields beside the AnnouncementVO list.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.AnnouncementVO

/**
 * The JSON key "lastPageNo" is read into the property lastPage, so code uses lastPage.
 */
class AnnouncementListResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("lastPageNo") val lastPage: Int,
    @SerializedName("articles") val articles: List<AnnouncementVO>,
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("lastInput") val lastInput: Int
)
