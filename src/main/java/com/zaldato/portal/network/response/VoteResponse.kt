/*
 * Gson-mapped reply to a vote, carrying a status, a description, the voltid integer, a userstatus
 * and two lists of PollSurveyQuestionVO.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.PollSurveyQuestionVO

/**
 * The Myanmar and English question lists arrive under separate keys, and both are lists even
 * though their keys say Map.
 */
class VoteResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("voltid")
    val voltid: Int,

    @SerializedName("myanmarQuestionsMap")
    val myanmarQuestionsMap: List<PollSurveyQuestionVO>,

    @SerializedName("EngQuestionsMap")
    val EngQuestionsMap: List<PollSurveyQuestionVO>,

    @SerializedName("userstatus")
    val userstatus: String
)
