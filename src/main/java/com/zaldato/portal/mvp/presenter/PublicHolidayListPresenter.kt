/*
 * Contract for the public holiday screen: fetching the list, showing loading and checking the
 * network.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.mvp.view.PublicHolidayListView

interface PublicHolidayListPresenter : BasePresenter<PublicHolidayListView> {
    fun fetchData()
    fun showLoading()
    fun checkNetwork()
}
