/*
 * Wraps the GovernmentOrganizationVO list that Gson reads from the JSON key "nation". No status or
 * paging fields are mapped.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.GovernmentOrganizationVO

class GovernmentOrganizationListResponse(
        @SerializedName("nation")
        val nation: List<GovernmentOrganizationVO>
)
