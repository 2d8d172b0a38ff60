/*
 * The weather list screen: set-up steps, loading, the weather key and the city list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.WeatherApiKeyResponse
import com.zaldato.portal.network.response.WeatherListResponse

interface WeatherListView {
    fun init()
    fun setUpLoadingDialog()
    fun setUpWeatherListAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun weatherApiKeyResponse(weatherApiKeyResponse: WeatherApiKeyResponse)
    fun weatherListResponse(weatherListResponse: WeatherListResponse)
    fun showErrorMessage(message: String)
}
