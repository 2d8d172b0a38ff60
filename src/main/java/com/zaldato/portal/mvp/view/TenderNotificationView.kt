/*
 * The tender notification screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.NotificationTenderListResponse

interface TenderNotificationView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun tenderNotificationResponse(
        tenderNotificationTenderListResponse: NotificationTenderListResponse
    )
    fun showErrorMessage(message: String)
}
