/*
 * Presents the newspaper list: onViewCreated sets up the view's adapter and loading dialog, checks
 * the network and attaches listeners; fetchData and searchData ask the shared model for one page
 * and return it or an error.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.NewspaperListView
import com.zaldato.portal.network.response.NewspaperListResponse

class NewspaperListPresenterImpl : AbstractBasePresenter<NewspaperListView>(), NewspaperListPresenter {

    private val mModel: MyModel = MyModelImpl

    private val onSuccess: (NewspaperListResponse) -> Unit = {
        mView?.hideLoading()
        mView?.dataResponse(it)
    }

    private val onError: (String) -> Unit = {
        mView?.hideLoading()
        mView?.showErrorMessage(it)
    }

    override fun fetchData(page: Int) {
        mModel.getNewspaperList(page, onSuccess, onError)
    }

    // The search path is shared with news ("new") and announcements ("announcement"); this
    // category type asks it for newspapers.
    override fun searchData(search: String, page: Int) {
        mModel.searchNewspaperList(search, page, "newspaper", onSuccess, onError)
    }

    override fun checkNetwork() {
        mView?.checkNetwork()
    }

    override fun showLoading() {
        mView?.showLoading()
    }

    override fun onViewCreated() {
        mView?.setUpAdapter()
        mView?.setUpLoadingDialog()
        mView?.checkNetwork()
        mView?.listener()
    }
}
