/*
 * The service list screen: set-up steps, loading, topics and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.ServiceListResponse
import com.zaldato.portal.network.response.TopicListResponse

interface ServiceListView {
    fun init()
    fun setUpLoadingDialog()
    fun setUpTopicSpinner()
    fun setUpServiceListAdapter()
    fun listener()
    fun checkNetwork()
    fun showLoading()
    fun hideLoading()
    fun topicListDataResponse(topicListResponse: TopicListResponse)
    fun serviceListDataResponse(serviceListResponse: ServiceListResponse)
    fun showErrorMessage(message: String)
}
