/*
 * Presents the discussion list: pages of discussions and search results.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.DiscussionListView

/**
 * Drives a DiscussionListView, where pages by user and search results both end up in dataResponse.
 */
class DiscussionListPresenterImpl : AbstractBasePresenter<DiscussionListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * Each call asks for one page for one userID. Only the indicator is hidden here, and showing
     * it is left to the caller.
     */
    fun fetchData(page: Int, userID: Int) {
        mModel.getDiscussionList(page, userID, {
            mView?.dataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Search takes text and a page but no userID, and it reuses dataResponse, so the view cannot
     * tell the two sources apart from the callback alone.
     */
    fun searchDiscussionList(search: String, page: Int) {
        mModel.searchDiscussionList(search, page, {
            mView?.dataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    fun showLoading() {
        mView?.showLoading()
    }

    fun checkNetwork() {
        mView?.checkNetwork()
    }

    override fun onCreateView() {
        mView?.init()
    }

    /**
     * The adapter is set up before the network check and the listeners, and no loading dialog is
     * set up here.
     */
    override fun onViewCreated() {
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
