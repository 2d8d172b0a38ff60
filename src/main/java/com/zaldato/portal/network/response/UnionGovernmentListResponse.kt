/*
 * Holds union government organizations that Gson reads from the "nation" array of a reply.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.GovernmentOrganizationVO

class UnionGovernmentListResponse(
        @SerializedName("nation")
        val nation: List<GovernmentOrganizationVO>
)
