/*
 * The announcement notification screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.NotificationAnnouncementResponse

interface NotificationAnnouncementView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun notificationAnnouncementResponse(
        notificationAnnouncementResponse: NotificationAnnouncementResponse
    )
    fun showErrorMessage(message: String)
}
