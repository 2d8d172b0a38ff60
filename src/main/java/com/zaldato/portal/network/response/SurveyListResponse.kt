/*
 * Holds one page of surveys, with the "survey" key feeding surveys and "lastPageNo" feeding
 * lastPage.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.Poll_Survey_VO

class SurveyListResponse(
        @SerializedName("lastPageNo")
        val lastPage: Int,
        @SerializedName("survey")
        val surveys: List<Poll_Survey_VO>
)
