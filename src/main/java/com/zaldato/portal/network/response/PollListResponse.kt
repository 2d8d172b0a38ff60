/*
 * Holds one page of polls from the "poll" key, while lastPage is read from the "lastPageNo" key
 * named in its annotation.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.Poll_Survey_VO

class PollListResponse(
        @SerializedName("lastPageNo")
        val lastPage: Int,
        @SerializedName("poll")
        val poll: List<Poll_Survey_VO>
)
