/*
 * Maps one BlogVO object, not a list, from the JSON key "blogs".
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.BlogVO

class NotificationBlogDetailResponse(
        @SerializedName("blogs")
        val blogs: BlogVO
)
