/*
 * Presents the new jobs and vacancies for a user.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.NotificationJobVacancyView

/**
 * onCreate does all set-up in one pass: init, adapter, network check, listeners. No other
 * lifecycle hook is overridden, so the network check runs once per onCreate.
 */
class NotificationJobVacancyPresenterImpl : AbstractBasePresenter<NotificationJobVacancyView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The answer for userID reaches notificationJobVacancyResponse and failures reach
     * showErrorMessage; the loader is hidden after either.
     */
    fun fetchData(userID: Int) {
        mModel.getNotificationJobVacancy(userID, {
            mView?.notificationJobVacancyResponse(it)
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
