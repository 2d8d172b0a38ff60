/*
 * The travel screen: set-up steps, loading and the travel and destination answers.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.DestinationListResponse
import com.zaldato.portal.network.response.TravelListResponse

interface TravelListView {
    fun init()
    fun setUpLoadingDialog()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun travelListResponse(travelListResponse: TravelListResponse)
    fun destinationListResponse(destinationListResponse: DestinationListResponse)
    fun showErrorMessage(message: String)
}
