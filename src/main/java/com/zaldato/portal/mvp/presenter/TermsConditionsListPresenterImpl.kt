/*
 * Presents the terms and conditions.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.TermsConditionsListView

/**
 * There is no adapter: onCreateView calls init, and onViewCreated checks the network and attaches
 * listeners.
 */
class TermsConditionsListPresenterImpl : AbstractBasePresenter<TermsConditionsListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The terms are fetched with no arguments. Success reaches termsConditionsResponse and failure
     * reaches showErrorMessage, and each is followed by hideLoading.
     */
    fun fetchTermsList() {
        mModel.getTermsConditionsList({
            mView?.termsConditionsResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Only forwards; fetchTermsList hides a loader but never shows one.
     */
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
        mView?.checkNetwork()
        mView?.listener()
    }
}
