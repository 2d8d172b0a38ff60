/*
 * The tender list screen: set-up steps, loading, topics and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.TenderListResponse
import com.zaldato.portal.network.response.TopicListResponse

interface TenderListView {
    fun init()
    fun setUpLoadingDialog()
    fun setUpTopicAdapter()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun topicListResponse(topicListResponse: TopicListResponse)
    fun tenderListResponse(tenderListResponse: TenderListResponse)
    fun showErrorMessage(message: String)
}
