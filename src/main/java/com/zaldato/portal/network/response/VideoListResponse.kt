/*
 * Gson-mapped page of video results: a Boolean status, the VideoVO items and a total count.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.VideoVO

/**
 * lastPage is read from the lastPageNo key.
 */
class VideoListResponse(
    @SerializedName("status")
    val status:Boolean,

    @SerializedName("lastPageNo")
    val lastPage:Int,

    @SerializedName("articles")
    val articles:List<VideoVO>,
    @SerializedName("totalCount")
    val totalCount:Int
    )
