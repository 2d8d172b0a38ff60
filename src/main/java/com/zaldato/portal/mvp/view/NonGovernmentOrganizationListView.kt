/*
 * The non-government organization list screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.NonGovernmentOrganizationListResponse

interface NonGovernmentOrganizationListView {
    fun init()
    fun setupAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun NonGovernmentOrganizationListResponse(
        nonGovernmentOrganizationListResponse: NonGovernmentOrganizationListResponse
    )
    fun showErrorMessage(message: String)
}
