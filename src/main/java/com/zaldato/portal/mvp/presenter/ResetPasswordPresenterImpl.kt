/*
 * Presents the new password screen: the reset request and reset step 4.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.ResetPasswordView
import com.zaldato.portal.network.request.ResetPassword4Request
import com.zaldato.portal.network.request.ResetPasswordRequest

/**
 * Both requests use the loading dialog rather than an inline loader, and each callback calls
 * hideLoadingDialog after telling the view. onCreate only prepares the screen; nothing is sent
 * until resetPassword or resetPassword4 is called.
 */
class ResetPasswordPresenterImpl :
    AbstractBasePresenter<ResetPasswordView>(), ResetPasswordPresenter {

    private val mModel: MyModel = MyModelImpl

    /**
     * The answer goes to dataResponse and a failure to showErrorMessage.
     */
    override fun resetPassword(resetPasswordRequest: ResetPasswordRequest) {
        mModel.resetPassword(resetPasswordRequest, {
            mView?.dataResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * The step 4 answer has its own callback, resetPassword4Response, so the view can tell it
     * apart from the first request's answer.
     */
    override fun resetPassword4(resetPassword4Request: ResetPassword4Request) {
        mModel.resetPassword4(resetPassword4Request, {
            mView?.resetPassword4Response(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * The loading dialog is set up before listeners are attached, so it already exists when any
     * listener can start a request.
     */
    override fun onCreate() {
        mView?.init()
        mView?.setUpLoadingDialog()
        mView?.listener()
    }
}
