/*
 * The terms and conditions screen: set-up steps, loading and the terms answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.TermsConditionListResponse

interface TermsConditionsListView {
    fun init()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun termsConditionsResponse(termsConditionListResponse: TermsConditionListResponse)
    fun showErrorMessage(message: String)
}
