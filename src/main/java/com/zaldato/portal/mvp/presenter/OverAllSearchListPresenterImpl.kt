/*
 * Presents the search across news, page by page.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.OverAllSearchListView

/**
 * Only search is offered. onCreate prepares the loading dialog and the adapter before it checks
 * the network and attaches listeners.
 */
class OverAllSearchListPresenterImpl : AbstractBasePresenter<OverAllSearchListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * categoryType goes to the same searchNewsList call the news list uses, so the category sent
     * decides what this search returns. Answers arrive at dataResponse, then the loader is hidden.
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

    fun checkNetwork() {
        mView?.checkNetwork()
    }

    override fun onCreate() {
        mView?.init()
        mView?.setUpLoadingDialog()
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
