/*
 * The document list screen: set-up steps, loading, topics and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.DocumentListResponse
import com.zaldato.portal.network.response.TopicListResponse

interface DocumentListView {
    fun init()
    fun setUpTopicSpinner()
    fun setUpLoadingDialog()
    fun setUpDocumentListAdapter()
    fun listener()
    fun checkNetwork()
    fun showLoading()
    fun hideLoading()
    fun topicListResponse(topicListResponse: TopicListResponse)
    fun documentListResponse(documentListResponse: DocumentListResponse)
    fun showErrorMessage(message: String)
}
