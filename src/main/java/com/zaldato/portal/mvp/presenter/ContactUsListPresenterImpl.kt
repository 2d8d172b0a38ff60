/*
 * Presents the contact us screen.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.ContactUsListView

/**
 * Drives a ContactUsListView with one parameterless fetch.
 */
class ContactUsListPresenterImpl : AbstractBasePresenter<ContactUsListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The result goes to contactUsResponse, or the error to showErrorMessage, and either way
     * hideLoading follows.
     */
    fun fetchContactUsList() {
        mModel.getContactUsList({
            mView?.contactUsResponse(it)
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
     * No adapter or dialog is set up here, only the network check and then the listeners.
     */
    override fun onViewCreated() {
        mView?.checkNetwork()
        mView?.listener()
    }
}
