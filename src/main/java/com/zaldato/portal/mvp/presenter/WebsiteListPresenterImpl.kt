/*
 * Presents the government website list. onCreateView and onViewCreated build the view, set up its
 * adapter, check the network and attach listeners, and fetchData asks the shared model for the
 * list and returns the data or an error. onDestroy clears the view, so replies arriving afterwards
 * are ignored.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.WebsiteListView

class WebsiteListPresenterImpl : AbstractBasePresenter<WebsiteListView>(), WebsiteListPresenter {

    private val mModel: MyModel = MyModelImpl

    override fun fetchData() {
        // Either reply hides loading after it is delivered.
        mModel.getGovernmentWebsiteList({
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

    override fun onCreateView() {
        mView?.init()
    }

    override fun onViewCreated() {
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }

    override fun onCreate() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        mView = null
    }

    override fun onStart() {

    }
}
