/*
 * Holds only the Boolean "status" flag, and Gson ignores any other keys.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class RecentListResponse(
        @SerializedName("status")
        val status: Boolean
)
