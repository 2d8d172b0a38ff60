/*
 * Holds one page of gallery items. Gson puts the "services" array into data and "totalCount" into
 * count, which is a String here, unlike the Int lastPageNo.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.MobileAppGalleryVO

class MobileAppGalleryListResponse(

    @SerializedName("status")
    val status: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("totalCount")
    val count: String,

    @SerializedName("lastPageNo")
    val lastPageNo: Int,

    @SerializedName("services")
    val data: List<MobileAppGalleryVO>
)
