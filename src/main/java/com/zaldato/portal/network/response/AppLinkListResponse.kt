/*
 * Gson model holding a Boolean status and one app link as a string.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class AppLinkListResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("applink") val applink: String
)
