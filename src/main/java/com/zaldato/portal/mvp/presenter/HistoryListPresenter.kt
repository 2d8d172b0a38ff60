/*
 * Contract for the about-Myanmar text screens: one fetch per section, network check and loading.
 */
package com.zaldato.portal.mvp.presenter

interface HistoryListPresenter {
    fun fetchHistoryList()
    fun fetchGeographyList()
    fun fetchPeopleList()
    fun fetchCultureList()
    fun fetchFestivalList()
    fun fetchNationalList()
    fun checkNetwork()
    fun showLoading()
}
