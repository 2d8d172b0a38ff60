/*
 * Presents the government organization, ministry, union and state or region government lists; each
 * screen asks for its own.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.presenter.AbstractBasePresenter

class GovernmentOrganizationListPresenterImpl :
    AbstractBasePresenter<GovernmentOrganizationListView>() {

    /**
     * Every fetch goes through this one shared MyModelImpl object and comes back through the two
     * lambdas passed to it.
     */
    private val mModel: MyModel = MyModelImpl

    fun fetchData() {
        // The success path gives the view its list first and then calls hideLoading. The failure
        // path shows the String message and then calls hideLoading. If mView is null when a
        // callback runs, both calls are skipped. No fetch calls showLoading itself; that happens
        // only through showLoading below.
        mModel.getGovernmentOrganizationList({
            mView?.dataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    fun fetchMinistries() {
        mModel.getMinistriesList({
            mView?.ministriesResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    fun fetchUnionGovernmentData() {
        mModel.getUnionGovernmentList({
            mView?.unionGovernmentResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    fun fetchStateRegionGovernmentData() {
        mModel.getStateRegionGovernmetnList({
            mView?.stateRegionGovernmentResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    fun showLoading() {
        mView?.showLoading()
    }

    /**
     * This only forwards to the view, so the view decides what follows the network check.
     */
    fun checkNetwork() {
        mView?.checkNetwork()
    }

    override fun onCreateView() {
        mView?.init()
    }

    /**
     * Each time the view is created, setUpAdapter runs first, then checkNetwork, then listener.
     */
    override fun onViewCreated() {
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
