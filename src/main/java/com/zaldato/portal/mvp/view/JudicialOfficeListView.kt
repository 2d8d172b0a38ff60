/*
 * The judicial office list screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.JudicialOfficeListResponse

interface JudicialOfficeListView {
    fun init()
    fun setUpJudicialOfficeListAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(judicialOfficeListResponse: JudicialOfficeListResponse)
    fun showErrorMessage(message: String)
}
