/*
 * The weather detail screen: set-up steps, loading and the detail answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.WeatherDetailResponse

interface WeatherDetailView {
    fun init()
    fun setUpToolbar()
    fun setUpTimeListAdapter()
    fun setUpDayListAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(response: WeatherDetailResponse)
    fun showErrorMessage(message: String)
}
