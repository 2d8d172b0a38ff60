/*
 * The main screen: set-up steps, loading, breaking news, app link, notification counts and
 * version.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.AppLinkListResponse
import com.zaldato.portal.network.response.BreakingNewsListResponse
import com.zaldato.portal.network.response.NotiCountResponse
import com.zaldato.portal.network.response.VersionResponse

/**
 * Each kind of request has its own answer method, but all of them share one showErrorMessage, so
 * an error message alone does not say which request failed.
 */
interface BreakingNewsListVIew {
    fun init()
    fun checkNetwork()
    fun listener()
    fun setUpLoadingDialog()
    fun showLoading()
    /**
     * hideLoading takes no argument, so a single call hides the loader no matter which request has
     * finished.
     */
    fun hideLoading()
    fun breakingNewsListResponse(breakingNewsListResponse: BreakingNewsListResponse)
    fun appLinkResponse(appLinkListResponse: AppLinkListResponse)
    /**
     * The counts arrive as a NotiCountResponse, separate from the breaking news and app link
     * answers.
     */
    fun notificationResponse(countResponse: NotiCountResponse)
    fun versionResponse(versionResponse: VersionResponse)
    fun showErrorMessage(message: String)
}
