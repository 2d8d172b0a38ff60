/*
 * Carries one page of GovernmentDirectoryVO entries, which Gson reads from the JSON key
 * "orginations". A status flag, the last page number and the total count sit beside them.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.GovernmentDirectoryVO

class GovernmentDirectoryListResponse(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("lastPageNo")
    val lastPage: Int,

    @SerializedName("orginations")
    val orginations: List<GovernmentDirectoryVO>,

    @SerializedName("totalCount")
    val totalCount: Int

)
