/*
 * The form list screen: set-up steps, loading, topics and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.FormListResponse
import com.zaldato.portal.network.response.TopicListResponse

interface FormListView {
    fun init()
    fun setUpLoadingDialog()
    fun setUpTopicSpinner()
    fun setUpFormListAdapter()
    fun listener()
    fun checkNetwork()
    fun showLoading()
    fun hideLoading()
    fun topicListResponse(topicListResponse: TopicListResponse)
    fun formListResponse(formListResponse: FormListResponse)
    fun showErrorMessage(message: String)
}
