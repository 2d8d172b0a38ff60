/*
 * Holds one page of NewsVO articles with a status flag, the last page number and the total count.
 * An integer "lastInput" value is read alongside them.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.NewsVO

class NewsListResponse(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("lastPageNo")
    val lastPageNo: Int,

    @SerializedName("articles")
    val articles: List<NewsVO>,

    @SerializedName("totalCount")
    val totalCount: Int,

    @SerializedName("lastInput")
    val lastInput: Int

)
