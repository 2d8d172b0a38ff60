/*
 * The poll and survey detail screen: set-up steps, its dialog and the vote and survey answers.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.SurveyResponse
import com.zaldato.portal.network.response.VoteResponse

interface PollsAndSurveyDetailView {
    fun init()
    fun loadData()
    fun setUpAdapter()
    fun setUpLoadingDialog()
    fun listener()
    fun showDialog()
    fun hideDialog()
    fun votesurveyResponse(voteResponse: VoteResponse)
    fun surveyResponse(surveyResponse: SurveyResponse)
    fun showErrorMessage(message: String)
}
