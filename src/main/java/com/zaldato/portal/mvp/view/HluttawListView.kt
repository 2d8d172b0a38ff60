/*
 * The Hluttaw list screens: set-up steps, loading and both list answers.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.HluttawListResponse
import com.zaldato.portal.network.response.StateAndRegionalHluttawListResponse

interface HluttawListView {
    /**
     * Both lists are served by one interface. dataResponse and stateRegionalHluttawResponse take
     * different response types, so each answer arrives through its own method and is handled
     * separately.
     */
    fun init()
    fun setUpHluttawListAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun dataResponse(hluttawListResponse: HluttawListResponse)
    fun stateRegionalHluttawResponse(
        stateAndRegionalHluttawListResponse: StateAndRegionalHluttawListResponse
    )
    fun showErrorMessage(message: String)
}
