/*
 * Contract for loading the government website list, with network and loading hooks.
 */
package com.zaldato.portal.mvp.presenter

interface WebsiteListPresenter {
    fun fetchData()
    fun checkNetwork()
    fun showLoading()
}
