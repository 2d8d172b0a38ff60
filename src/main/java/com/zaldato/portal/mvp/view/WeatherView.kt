/*
 * The weather screen: set-up steps, loading dialog and the weather answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.WeatherResponse

interface WeatherView {
    fun init()
    fun setUpPagerAdapter()
    fun setUpLoadingDialog()
    fun checkNetwork()
    fun listener()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun weatherResponse(weatherResponse: WeatherResponse)
    fun showErrorMessage(message: String)
}
