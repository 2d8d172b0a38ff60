/*
 * Holds the tender list that Gson parses from the "tenders" key of a notification reply.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.TenderVO

class NotificationTenderListResponse(
        @SerializedName("tenders")
        val tenders : ArrayList<TenderVO>
)
