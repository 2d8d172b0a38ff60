/*
 * Contract for loading the About Myanmar list, with network and loading hooks.
 */
package com.zaldato.portal.mvp.presenter

interface AboutMyanmarListPresenter {
    fun fetchData()
    fun checkNetwork()
    fun showLoading()
}
