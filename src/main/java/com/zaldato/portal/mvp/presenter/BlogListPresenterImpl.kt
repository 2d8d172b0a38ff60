/*
 * Presents the blog list: pages of blogs, search results, and the blog a notification points to.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.BlogListView

/**
 * Drives a BlogListView: list pages and search results go to dataResponse, and a notification's
 * blog goes to notificationResponse.
 */
class BlogListPresenterImpl : AbstractBasePresenter<BlogListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * Every view call goes through mView?, so while mView is null both the result and the
     * hideLoading call are skipped. Failure still hides the indicator before nothing else happens.
     */
    fun fetchData(page: Int, userID: Int) {
        mModel.getBlogList(page, userID, {
            mView?.dataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Searching takes only the text and page, with no userID, unlike fetchData, and reuses
     * dataResponse for its results.
     */
    fun searchBlogist(search: String, page: Int) {
        mModel.searchBlogList(search, page, {
            mView?.dataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * This lookup uses userID, classpk and messageID together, and its result goes to
     * notificationResponse rather than dataResponse.
     */
    fun fetchNotiData(userID: Int, classpk: Long, messageID: String) {
        mModel.getNotificationBlogDetail(userID, classpk, messageID, {
            mView?.notificationResponse(it)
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
     * No loading dialog is set up for this screen. The adapter comes first, then the network check
     * and the listeners.
     */
    override fun onViewCreated() {
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
