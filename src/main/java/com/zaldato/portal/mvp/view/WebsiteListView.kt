/*
 * The government website list: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.WebsiteListResponse

interface WebsiteListView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(websiteListResponse: WebsiteListResponse)
    fun showErrorMessage(message: String)
}
