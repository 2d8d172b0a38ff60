/*
 * Maps a single NotificationCommentListVO from the JSON key "comment", reusing the element type of
 * the comment list.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.NotificationCommentListVO

class NotificationCommentDetailResponse(
        @SerializedName("comment")
        val comment: NotificationCommentListVO
)
