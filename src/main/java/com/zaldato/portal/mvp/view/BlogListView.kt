/*
 * The blog list screen: set-up steps, loading, the list and a notified blog.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.BlogListResponse
import com.zaldato.portal.network.response.NotificationBlogDetailResponse

interface BlogListView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(blogListResponse: BlogListResponse)
    fun notificationResponse(notificationBlogDetailResponse: NotificationBlogDetailResponse)
    fun showErrorMessage(message: String)
}
