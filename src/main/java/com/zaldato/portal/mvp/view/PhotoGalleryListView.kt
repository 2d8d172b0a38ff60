/*
 * The photo gallery screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.PhotoGalleryListResponse

interface PhotoGalleryListView {
    fun init()
    fun setUpPhotoListAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun photoGalleryResponse(photoGalleryListResponse: PhotoGalleryListResponse)
    fun showErrorMessage(message: String)
}
