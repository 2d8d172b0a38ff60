/*
 * Maps a single HistoryVO object, not a list, from the JSON key "data".
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.HistoryVO

class HistoryListResponse(
    @SerializedName("data")
    val history: HistoryVO
)
