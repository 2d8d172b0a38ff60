/*
 * Holds travel content in which visa, embassy and travel each parse from a single JSON object into
 * a TravelVO, while destinations parses from a JSON array of them.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.TravelVO

class TravelListResponse (
        @SerializedName("visa")
        val visa: TravelVO,
        @SerializedName("embassy")
        val embassy: TravelVO,
        @SerializedName("travel")
        val travel: TravelVO,
        @SerializedName("destinations")
        val destinations: List<TravelVO>
)
