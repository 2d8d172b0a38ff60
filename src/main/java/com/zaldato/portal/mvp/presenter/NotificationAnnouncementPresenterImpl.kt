/*
 * Presents the new announcements for a user.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.NotificationAnnouncementView

/**
 * All set-up happens in onCreate, in a fixed order: init, adapter, network check, listeners.
 */
class NotificationAnnouncementPresenterImpl :
    AbstractBasePresenter<NotificationAnnouncementView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * userID is passed unchanged. The view gets the answer or the error text, then the loader is
     * hidden. This presenter has no showLoading, so the loader it hides is shown elsewhere.
     */
    fun fetchData(userID: Int) {
        mModel.getNotificationAnnouncement(userID, {
            mView?.notificationAnnouncementResponse(it)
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
