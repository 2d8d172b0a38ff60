/*
 * Gson model for breaking news, holding Myanmar and English title and content text alongside
 * structured content entries and a NewsVO article list.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.BreakingNewsContentListVO
import com.zaldato.portal.data.vos.NewsVO

/**
 * Titles and contents arrive as separate Myanmar and English strings rather than one map keyed by
 * language.
 */
class BreakingNewsListResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("myanmarTitle") val myanmarTitle: String,
    @SerializedName("englishTitle") val englishTitle: String,
    @SerializedName("contentList") val contentList: List<BreakingNewsContentListVO>,
    @SerializedName("articles") val articles: List<NewsVO>,
    @SerializedName("englishContent") val englishContent: String,
    @SerializedName("myanmarContent") val myanmarContent: String
)
