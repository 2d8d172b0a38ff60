/*
 * The news list screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.NewsListResponse

interface NewsListView {
    fun init()
    fun setUpAdapter()
    fun setUpSpinner()
    fun setUpLoadingDialog()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(newsListResponse: NewsListResponse)
    fun showErrorMessage(message: String)
}
