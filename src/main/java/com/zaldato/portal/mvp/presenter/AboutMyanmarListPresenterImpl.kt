/*
 * Presents the About Myanmar list: onViewCreated sets up the view's adapter, checks the network and
 * attaches listeners; fetchData asks the shared model for the list and returns it or an error.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.AboutMyanmarListView

class AboutMyanmarListPresenterImpl : AbstractBasePresenter<AboutMyanmarListView>(), AboutMyanmarListPresenter {

    private val mModel: MyModel = MyModelImpl

    override fun fetchData() {
        mModel.getAboutMyanmarList({
            mView?.dataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    override fun checkNetwork() {
        mView?.checkNetwork()
    }

    override fun showLoading() {
        mView?.showLoading()
    }

    override fun onViewCreated() {
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
