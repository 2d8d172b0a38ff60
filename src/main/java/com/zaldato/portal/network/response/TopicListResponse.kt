/*
 * Holds topics from "topicList" with a Boolean status and a totalCount set by the server, which is
 * not derived from the list's size.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.TopicVO

class TopicListResponse(
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("topicList")
        val topicList: List<TopicVO>,
        @SerializedName("totalCount")
        val totalCount: Int
)
