/*
 * The job and vacancy list screen: set-up steps, loading, topics and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.JobAndVacancyListResponse
import com.zaldato.portal.network.response.TopicListResponse

interface JobAndVacancyListView {
    fun init()
    fun setUpLoadingDialog()
    fun setUpTopicSpinner()
    fun setUpSpinnerSort()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun topicListResponse(topicListResponse: TopicListResponse)
    fun jobAndVacancyListResponse(jobAndVacancyListResponse: JobAndVacancyListResponse)
    fun showErrorMessage(message: String)
}
