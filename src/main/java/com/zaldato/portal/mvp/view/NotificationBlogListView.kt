/*
 * The blog notification list: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.NotificationBlogListResponse

interface NotificationBlogListView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun notificationBlogResponse(response: NotificationBlogListResponse)
    fun showErrorMessage(message: String)
}
