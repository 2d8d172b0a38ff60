/*
 * The enquiry reply screen: set-up steps, loading and the detail answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.NotificationEnquiryDetailResponse

interface NotificationEnquiryDetailView {
    fun init()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun detailResponse(response: NotificationEnquiryDetailResponse)
    fun showErrorMessage(message: String)
}
