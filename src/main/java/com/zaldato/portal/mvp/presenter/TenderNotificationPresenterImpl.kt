/*
 * Presents the new tenders for a user.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.TenderNotificationView

/**
 * onCreate does all set-up at once: init, adapter, network check, listeners.
 */
class TenderNotificationPresenterImpl : AbstractBasePresenter<TenderNotificationView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * userID passes through unchanged. tenderNotificationResponse gets the answer and
     * showErrorMessage any failure, and hideLoading runs after either. This presenter has no
     * showLoading of its own.
     */
    fun fetchData(userID: Int) {
        mModel.getNotificationTender(userID, {
            mView?.tenderNotificationResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    override fun onCreate() {
        mView?.init()
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
