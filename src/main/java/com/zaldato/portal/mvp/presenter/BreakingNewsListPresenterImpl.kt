/*
 * Presents the main screen: breaking news, the app link, notification counts and the version
 * check.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.BreakingNewsListVIew
import com.zaldato.portal.utils.USER_ID

/**
 * Drives the main screen's BreakingNewsListVIew with four independent requests, each with its own
 * response callback and a shared error path.
 */
class BreakingNewsListPresenterImpl : AbstractBasePresenter<BreakingNewsListVIew>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * Each of these fetches hides the loading indicator itself on success or failure, without
     * waiting for the others.
     */
    fun fetchBreakingNewsList() {
        mModel.getBreakingNewsList({
            mView?.breakingNewsListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    fun fetchAppLink() {
        mModel.getAppLink({
            mView?.appLinkResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    fun fetchNotification() {
        // The user comes from the USER_ID value in utils, not from a parameter, so the count is
        // always for whatever that value holds when this runs.
        mModel.getNotiCount(USER_ID, {
            mView?.notificationResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    fun fetchVersion() {
        mModel.version({
            mView?.versionResponse(it)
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

    /**
     * Only the loading dialog is set up at creation, and this presenter overrides no other
     * lifecycle call.
     */
    override fun onCreate() {
        mView?.setUpLoadingDialog()
    }
}
