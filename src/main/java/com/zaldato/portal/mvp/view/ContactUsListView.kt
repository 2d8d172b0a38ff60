/*
 * The contact us screen: set-up steps, loading and the contact answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.ContactUsListResponse

interface ContactUsListView {
    fun init()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun contactUsResponse(contactUsListResponse: ContactUsListResponse)
    fun showErrorMessage(message: String)
}
