/*
 * The poll list screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.PollListResponse

interface PollListView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(pollListResponse: PollListResponse)
    fun showErrorMessage(message: String)
}
