/*
 * Holds state and regional hluttaw entries that Gson reads from the JSON "nation" array.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.StateAndRegionalHluttawVO

class StateAndRegionalHluttawListResponse(
        @SerializedName("nation")
        val nation: List<StateAndRegionalHluttawVO>
)
