/*
 * Gson model whose "articles" key maps to a list of TopDestinationVO entries.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.TopDestinationVO

class DestinationListResponse(
    @SerializedName("articles") val articles: List<TopDestinationVO>
)
