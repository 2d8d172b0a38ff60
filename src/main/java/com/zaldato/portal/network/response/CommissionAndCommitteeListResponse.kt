/*
 * Gson model whose key "nation" maps to a list of CommissionAndCommitteeVO entries.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.CommissionAndCommitteeVO

class CommissionAndCommitteeListResponse(
    @SerializedName("nation") val nation: List<CommissionAndCommitteeVO>
)
