/*
 * The enquiry notification list: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.NotificationEnquiryListResponse

interface NotificationEnquiryListView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun notificationEnquiryListResponse(response: NotificationEnquiryListResponse)
    fun showErrorMessage(message: String)
}
