/*
 * Presents the notification screen. The screen reads its counts from its intent; onCreate also
 * asks the server for the notifications.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.NotificationView

class NotificationListPresenterImpl : AbstractBasePresenter<NotificationView>() {

    private val mModel: MyModel = MyModelImpl

    private fun fetchNotification() {
        mModel.getNotification({
            mView?.notificationListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    fun checkNetwork() {
        mView?.checkNetwork()
    }

    override fun onCreate() {
        mView?.init()
        mView?.setUpLoadingDialog()
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.showLoading()
        fetchNotification()
    }
}
