/*
 * Presents the judicial office list.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.JudicialOfficeListView

/**
 * Drives a JudicialOfficeListView with one parameterless fetch.
 */
class JudicialOfficeListPresenterImpl : AbstractBasePresenter<JudicialOfficeListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The result goes to dataResponse. Success and failure both end in hideLoading, and showing
     * the indicator is left to the caller.
     */
    fun fetchData() {
        mModel.getJudicialOfficeList({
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
     * The office list adapter is set up before the network check and the listeners.
     */
    override fun onViewCreated() {
        mView?.setUpJudicialOfficeListAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
