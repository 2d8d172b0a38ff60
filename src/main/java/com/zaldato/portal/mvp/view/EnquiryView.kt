/*
 * The enquiry screen: set-up steps, loading, enquiry types and the sent enquiry.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.AddEnquiryResponse
import com.zaldato.portal.network.response.EnquiryTypeListResponse

interface EnquiryView {
    fun init()
    fun setUpLoadingDialog()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun getEnquiryTypeListResponse(response: EnquiryTypeListResponse)
    fun addEnquiryResponse(response: AddEnquiryResponse)
    fun showErrorMessage(message: String)
}
