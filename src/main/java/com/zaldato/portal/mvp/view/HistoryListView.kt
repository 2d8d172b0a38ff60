/*
 * The about-Myanmar text screens: set-up steps, loading and the section answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.HistoryListResponse

interface HistoryListView {
    fun init()
    fun setUpLoadingDialog()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun HistoryListResponse(historyResponse: HistoryListResponse)
    fun showErrorMessage(message: String)
}
