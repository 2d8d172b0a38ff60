/*
 * Holds public holidays with a status flag, and the list is read from the key "Holiday", which
 * Gson matches case-sensitively.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.HolidayVO

class PublicHolidayListResponse(
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("Holiday")
        val Holiday: List<HolidayVO>
)
