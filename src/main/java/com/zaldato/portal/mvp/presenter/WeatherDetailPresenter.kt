/*
 * Contract for loading weather detail for a latitude and longitude.
 */
package com.zaldato.portal.mvp.presenter

interface WeatherDetailPresenter {
    fun fetchData(lat: Double, lng: Double)
}
