/*
 * Gson fills blogs from the JSON key "comments", giving an ArrayList of NotificationBlogVO.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.NotificationBlogVO

class NotificationBlogListResponse(
        @SerializedName("comments")
        val blogs: ArrayList<NotificationBlogVO>
)
