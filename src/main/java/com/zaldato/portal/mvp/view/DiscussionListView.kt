/*
 * The discussion list screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.DiscussionListResponse

interface DiscussionListView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(discussionListResponse: DiscussionListResponse)
    fun showErrorMessage(message: String)
}
