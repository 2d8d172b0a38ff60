/*
 * The comment notification list: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.NotificationCommentListResponse

interface NotificationCommentListView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun notificationCommentListResponse(
        notificationCommentListResponse: NotificationCommentListResponse
    )
    fun showErrorMessage(message: String)
}
