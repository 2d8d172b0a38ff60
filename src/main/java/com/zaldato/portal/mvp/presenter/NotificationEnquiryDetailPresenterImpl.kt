/*
 * Presents the reply to an enquiry.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.NotificationEnquiryDetailView

/**
 * Unlike the list presenters, the network check runs once, in onViewCreated, after init in
 * onCreateView, and there is no adapter to set up.
 */
class NotificationEnquiryDetailPresenterImpl :
    AbstractBasePresenter<NotificationEnquiryDetailView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * enquiryId is a String here and is passed through unchanged. The view gets detailResponse or
     * the error text, then the loader is hidden.
     */
    fun fetchNotiEnquiryDetail(enquiryId: String) {
        mModel.notificationEnquiryDetail(enquiryId, {
            mView?.detailResponse(it)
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
        mView?.checkNetwork()
        mView?.listener()
    }
}
