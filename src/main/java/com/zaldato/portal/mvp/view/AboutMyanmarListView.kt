/*
 * The About Myanmar list: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.AboutMyanmarListResponse

interface AboutMyanmarListView {
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(aboutMyanmarListResponse: AboutMyanmarListResponse)
    fun showErrorMessage(message: String)
}
