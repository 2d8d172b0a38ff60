/*
 * Presents the change password screen and sends the change for the signed-in user.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.ChangePasswordView
import com.zaldato.portal.network.request.ChangePasswordRequest

/**
 * Drives a ChangePasswordView: one request, whose result or error is shown before the loading
 * dialog is hidden.
 */
class ChangePasswordPresenterImpl : AbstractBasePresenter<ChangePasswordView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The token and the request are passed on to the model unchanged. Both outcomes end in
     * hideLoadingDialog, the dialog variant rather than hideLoading.
     */
    fun changePassword(token: String, changePasswordRequest: ChangePasswordRequest) {
        mModel.changePassword(token, changePasswordRequest, {
            mView?.dataResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * All set-up happens in onCreate: init, then the loading dialog, then the listeners.
     */
    override fun onCreate() {
        mView?.init()
        mView?.setUpLoadingDialog()
        mView?.listener()
    }
}
