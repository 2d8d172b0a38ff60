/*
 * The commission and committee list screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.CommissionAndCommitteeListResponse

interface CommissionAndCommitteeListView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(commissionAndCommitteeListResponse: CommissionAndCommitteeListResponse)
    fun showErrorMessage(message: String)
}
