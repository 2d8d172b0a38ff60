/*
 * Contract for the newspaper list: a page of the list or of a search, with network and loading
 * hooks.
 */
package com.zaldato.portal.mvp.presenter

interface NewspaperListPresenter {
    fun fetchData(page: Int)
    fun searchData(search: String, page: Int)
    fun checkNetwork()
    fun showLoading()
}
