/*
 * Lists the fetch, network-check and loading calls a home screen presenter must provide.
 */
package com.zaldato.portal.mvp.presenter

interface HomePresenter {
    fun checkNetwork()
    fun showLoading()
    fun fetchVersion()
    fun fetchExchangeRateList()
    fun fetchBannerList()
    fun fetchAnnouncementList()
    fun fetchRecentList()
    fun fetchNewsList()
}
