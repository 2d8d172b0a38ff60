/*
 * Holds one page of NewspaperVO entries from the "articles" key, the same key NewsListResponse
 * uses, with a status flag, the last page and the total count.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.NewspaperVO

class NewspaperListResponse(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("lastPageNo")
    val lastPage: Int,

    @SerializedName("articles")
    val articles: List<NewspaperVO>,

    @SerializedName("totalCount")
    val totalCount: Int

)
