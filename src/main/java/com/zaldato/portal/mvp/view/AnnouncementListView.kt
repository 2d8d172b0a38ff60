/*
 * The announcement list screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.AnnouncementListResponse

interface AnnouncementListView {
    fun init()
    fun setUpAnnouncementListAdapter()
    fun setUpLoadingDialog()
    fun setUpSpinner()
    fun listener()
    fun checkNetwork()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(announcementListResponse: AnnouncementListResponse)
    fun showErrorMessage(message: String)
}
