/*
 * The emergency phone number screen: set-up steps, loading and the contact list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.EmergencyPhoneNumberListResponse

interface EmergencyPhoneNumberListView {
    fun init()
    fun setUpLoadingDialog()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun emergencyContactResponse(emergencyPhoneNumberListResponse: EmergencyPhoneNumberListResponse)
    fun showErrorMessage(message: String)
}
