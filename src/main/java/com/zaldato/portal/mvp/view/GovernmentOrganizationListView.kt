/*
 * The government organization, ministry, union and state or region government screens: set-up
 * steps, loading and each list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.GovernmentOrganizationListResponse
import com.zaldato.portal.network.response.MinistriesListResponse
import com.zaldato.portal.network.response.StateRegionGovernmentListResponse
import com.zaldato.portal.network.response.UnionGovernmentListResponse

interface GovernmentOrganizationListView {
    /**
     * The presenter calls init from onCreateView. From onViewCreated it calls setUpAdapter,
     * checkNetwork and listener, in that order.
     */
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    /**
     * Each of the four response methods is called by the matching presenter fetch, followed by
     * hideLoading. When a fetch fails, showErrorMessage is called instead, then hideLoading.
     */
    fun dataResponse(governmentOrganizationListResponse: GovernmentOrganizationListResponse)
    fun ministriesResponse(ministriesListResponse: MinistriesListResponse)
    fun unionGovernmentResponse(unionGovernmentListResponse: UnionGovernmentListResponse)
    fun stateRegionGovernmentResponse(
        stateRegionGovernmentListResponse: StateRegionGovernmentListResponse
    )
    fun showErrorMessage(message: String)
}
