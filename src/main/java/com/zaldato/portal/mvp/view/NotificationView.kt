/*
 * The notification screen: set-up steps, loading and the notification answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.NotificationResponse

interface NotificationView {
    fun init()
    fun setUpLoadingDialog()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun notificationListResponse(notificationResponse: NotificationResponse)
    fun showErrorMessage(message: String)
}
