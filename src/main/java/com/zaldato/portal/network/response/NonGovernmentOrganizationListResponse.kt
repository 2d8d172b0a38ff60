/*
 * Wraps the NonGovernmentOrganizationVO list that Gson reads from "nation", the same key the other
 * organization responses use.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.NonGovernmentOrganizationVO

class NonGovernmentOrganizationListResponse(
    @SerializedName("nation")
    val nation: List<NonGovernmentOrganizationVO>
)
