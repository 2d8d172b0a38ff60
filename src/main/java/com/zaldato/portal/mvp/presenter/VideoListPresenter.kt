/*
 * Declares the video list screen's presenter contract, bound to a VideoListView through
 * BasePresenter.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.mvp.view.VideoListView

interface VideoListPresenter : BasePresenter<VideoListView> {
    fun fetchData(page: Int, viewby: String)
    fun showLoading()
    fun checkNetwork()
}
