/*
 * Presents the commission and committee list.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.CommissionAndCommitteeListView

/**
 * Drives a CommissionAndCommitteeListView. The list takes no parameters, so a single fetch returns
 * all of it.
 */
class CommissionAndCommitteeListPresenterImpl :
    AbstractBasePresenter<CommissionAndCommitteeListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The result goes to dataResponse, and both outcomes end in hideLoading. Showing the indicator
     * is left to the caller, for example through showLoading.
     */
    fun fetchData() {
        mModel.getCommissionAndCommitteeList({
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
     * The adapter is set up before the network check and the listeners.
     */
    override fun onViewCreated() {
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
