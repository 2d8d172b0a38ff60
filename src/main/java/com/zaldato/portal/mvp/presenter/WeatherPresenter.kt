/*
 * Contract for fetching the current weather and showing its loading dialog.
 */
package com.zaldato.portal.mvp.presenter

interface WeatherPresenter {
    fun fetchWeather()
    fun showLoading()
}
