/*
 * Gson-mapped reply that wraps a single WebsiteVO taken from the govsite key.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.WebsiteVO

class WebsiteListResponse(
    @SerializedName("govsite")
    val govsite: WebsiteVO

)
