/*
 * Holds state and region government organizations that Gson reads from the JSON "nation" array.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.GovernmentOrganizationVO

class StateRegionGovernmentListResponse(
        @SerializedName("nation")
        val nation: List<GovernmentOrganizationVO>
)
