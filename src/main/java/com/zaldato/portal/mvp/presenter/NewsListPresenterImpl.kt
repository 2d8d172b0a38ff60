/*
 * Presents the news list: pages of news and search results. The screen forwards only
 * onViewCreated, so init runs there first.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.NewsListView

/**
 * Every request hands the shared model a success callback and an error callback, and both end with
 * hideLoading, so the loader is dismissed however the request ends. Each view call goes through
 * mView?., so if mView is null when an answer arrives, that call is skipped.
 */
class NewsListPresenterImpl : AbstractBasePresenter<NewsListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * viewby goes to the model unchanged; this presenter gives it no meaning of its own.
     */
    fun fetchData(page: Int, viewby: String) {
        mModel.getNewsList(page, viewby, {
            mView?.dataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Search answers reach the same dataResponse as fetchData pages, so the callback alone does
     * not tell the view which request it is answering.
     */
    fun searchData(search: String, page: Int, categoryType: String) {
        mModel.searchNewsList(search, page, categoryType, {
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

    /**
     * The loading dialog, spinner and adapter are set up before checkNetwork and listener run.
     */
    override fun onViewCreated() {
        mView?.init()
        mView?.setUpLoadingDialog()
        mView?.setUpSpinner()
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
