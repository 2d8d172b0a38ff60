/*
 * Wraps the JudicialOfficeVO list that Gson reads from the JSON key "nation".
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.JudicialOfficeVO

class JudicialOfficeListResponse(
    @SerializedName("nation")
    val nation: List<JudicialOfficeVO>
)
