/*
 * The public holiday screen: set-up steps, loading and the holiday answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.PublicHolidayListResponse

interface PublicHolidayListView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(publicHolidayListResponse: PublicHolidayListResponse)
    fun showErrorMessage(message: String)
}
