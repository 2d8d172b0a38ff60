/*
 * Presents the non-government organization list.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.NonGovernmentOrganizationListView

/**
 * Set-up is split across two hooks: onCreateView calls init, and onViewCreated then sets up the
 * adapter, checks the network and attaches listeners, so init comes first when the hooks fire in
 * that order.
 */
class NonGovernmentOrganizationListPresenterImpl :
    AbstractBasePresenter<NonGovernmentOrganizationListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The list takes no page or filter. On success the answer goes to the view before the loader
     * is hidden; on error the message is shown first.
     */
    fun fetchNonGovernmentOrganizationList() {
        mModel.getNonGovernmentOrganizationList({
            mView?.NonGovernmentOrganizationListResponse(it)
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

    override fun onViewCreated() {
        mView?.setupAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
