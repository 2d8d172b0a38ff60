/*
 * Gson model for banners: a Boolean status and a list of plain strings.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class BannerListResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("bannerList") val bannerList: List<String>
)
