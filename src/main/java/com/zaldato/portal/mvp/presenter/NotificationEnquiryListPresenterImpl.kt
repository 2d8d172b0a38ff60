/*
 * Presents the enquiry notifications; each resume loads them again.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.NotificationEnquiryListView

/**
 * Set-up is split: init in onCreateView, adapter and listeners in onViewCreated, and checkNetwork
 * in onResume, so the network check repeats on every resume.
 */
class NotificationEnquiryListPresenterImpl : AbstractBasePresenter<NotificationEnquiryListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * This list is paged by page alone, with no user ID. Each call fetches one page for
     * notificationEnquiryListResponse or shows the error, then hides the loader.
     */
    fun fetchNotificationEnquiryList(page: Int) {
        mModel.notificationEnquiryList(page, {
            mView?.notificationEnquiryListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    override fun onCreateView() {
        mView?.init()
    }

    override fun onViewCreated() {
        mView?.setUpAdapter()
        mView?.listener()
    }

    override fun onResume() {
        mView?.checkNetwork()
    }
}
