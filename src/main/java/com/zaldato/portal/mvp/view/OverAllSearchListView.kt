/*
 * The search screen: set-up steps, loading and the result answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.NewsListResponse

interface OverAllSearchListView {
    fun init()
    fun setUpAdapter()
    fun setUpLoadingDialog()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(newsListResponse: NewsListResponse)
    fun showErrorMessage(message: String)
}
