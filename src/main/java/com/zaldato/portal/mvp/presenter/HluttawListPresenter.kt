/*
 * Declares the calls a view makes to load both Hluttaw lists.
 */
package com.zaldato.portal.mvp.presenter

interface HluttawListPresenter {
    fun fetchData()
    fun fetchStateRegionalHluttawData()
    fun checkNetwork()
    fun showLoading()
}
