/*
 * The home screen: set-up steps, loading and the answers for banners, news, announcements, recent
 * items, exchange rates and version.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.AnnouncementListResponse
import com.zaldato.portal.network.response.BannerListResponse
import com.zaldato.portal.network.response.ExchangeListResponse
import com.zaldato.portal.network.response.NewsListResponse
import com.zaldato.portal.network.response.RecentListResponse
import com.zaldato.portal.network.response.VersionResponse

interface HomeView {
    /**
     * The screen has four adapter set-up steps, one for each of the banner, news, announcement and
     * recent response methods. exchangeRateResponse and versionResponse have no set-up step of
     * their own. Each of the six answers arrives through its own method and type, so any one of
     * them can be handled without the others. All of them share the single showLoading and
     * hideLoading pair.
     */
    fun init()
    fun loadImageIcon()
    fun setUpLoadingDialog()
    fun setUpBannerListAdapter()
    fun setUpNewsListAdapter()
    fun setUpAnnouncementListAdapter()
    fun setUpRecentListAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun bannerListResponse(bannerListResponse: BannerListResponse)
    fun newsListResponse(newsListResponse: NewsListResponse)
    fun announcementListResponse(announcementListResponse: AnnouncementListResponse)
    fun recentListResponse(recentListResponse: RecentListResponse)
    fun exchangeRateResponse(exchangeListResponse: ExchangeListResponse)
    fun versionResponse(versionResponse: VersionResponse)
    fun showErrorMessage(message: String)
}
