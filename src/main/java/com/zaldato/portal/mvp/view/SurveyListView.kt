/*
 * The survey list screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.SurveyListResponse

interface SurveyListView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(surveyListResponse: SurveyListResponse)
    fun showErrorMessage(message: String)
}
