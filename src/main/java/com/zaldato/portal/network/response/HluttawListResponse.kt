/*
 * Wraps the HluttawVO list that Gson reads from the JSON key "nation".
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.HluttawVO

class HluttawListResponse(
        @SerializedName("nation")
        val nation: List<HluttawVO>
)
