/*
 * Contract for the poll and survey detail screen: sending a vote or survey answers.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.network.request.SurveyRequest
import com.zaldato.portal.network.request.VoteRequest

interface PollsAndSurveyDetailPresenter {
    fun showLoadingDialog()
    fun vote(voteRequest: VoteRequest)
    fun survey(surveyRequest: SurveyRequest)
}
