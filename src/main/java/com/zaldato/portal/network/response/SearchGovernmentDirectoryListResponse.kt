/*
 * Holds directory search results with a Boolean status, and the list comes from the JSON key
 * "orginations", which must match exactly.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.GovernmentDirectoryVO

class SearchGovernmentDirectoryListResponse(
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("orginations")
        val orginations: List<GovernmentDirectoryVO>
)
