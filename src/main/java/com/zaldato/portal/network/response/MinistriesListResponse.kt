/*
 * Reuses GovernmentOrganizationVO for the list Gson reads from the JSON key "nation", the same
 * shape as GovernmentOrganizationListResponse.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.GovernmentOrganizationVO

class MinistriesListResponse(
        @SerializedName("nation")
        val nation: List<GovernmentOrganizationVO>
)
