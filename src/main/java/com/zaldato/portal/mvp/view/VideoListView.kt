/*
 * The video and tutorial list screens: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.VideoListResponse

interface VideoListView {
    fun init()
    fun setUpSpinner()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(videoListResponse: VideoListResponse)
    fun showErrorMessage(message: String)
}
