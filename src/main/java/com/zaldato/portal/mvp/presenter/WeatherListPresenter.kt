/*
 * Contract for the weather list screen: API key fetch, list fetch, loading and network check.
 */
package com.zaldato.portal.mvp.presenter

interface WeatherListPresenter {
    fun fetchWeatherApiKey()
    fun fetchWeatherList()
    fun showLoading()
    fun checkNetwork()
}
