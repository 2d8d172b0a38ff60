/*
 * The mobile app gallery screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.MobileAppGalleryListResponse

interface MobileAppGalleryListView {
    fun init()
    fun setUpAdapter()
    fun setUpLoadingDialog()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun mobileAppGalleryListResponse(response: MobileAppGalleryListResponse)
    fun showErrorMessage(message: String)
}
