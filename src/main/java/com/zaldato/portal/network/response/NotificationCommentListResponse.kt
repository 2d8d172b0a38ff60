/*
 * Wraps the NotificationCommentListVO list that Gson reads from "mbmessagelist". The same element
 * type serves the single-comment detail response.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.NotificationCommentListVO

class NotificationCommentListResponse(
        @SerializedName("mbmessagelist")
        val mbmessagelist: List<NotificationCommentListVO>
)
