/*
 * The newspaper list: set-up steps, loading and the list answer (a page or a search page).
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.NewspaperListResponse

interface NewspaperListView {
    fun setUpAdapter()
    fun setUpLoadingDialog()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(newspaperListResponse: NewspaperListResponse)
    fun showErrorMessage(message: String)
}
