/*
 * Presents the verification screen: the email change, reset step 3 and the password check by
 * login.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.data.vos.EditProfileVO
import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.mvp.view.EditEmailListView
import com.zaldato.portal.network.request.ResetPassword3Request

/**
 * Drives an EditEmailListView with three requests: a profile edit, a login and reset step 3. Each
 * has its own response callback and shares the error path.
 */
class EditEmailPresenterImpl : AbstractBasePresenter<EditEmailListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * An EditProfileVO goes to the model's editProfile, but its result is delivered to
     * editEmailResponse.
     */
    fun editProfile(editProfileVO: EditProfileVO) {
        mModel.editProfile(editProfileVO, {
            mView?.editEmailResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * A login made with a LoginVO, whose result is delivered to loginResponse.
     */
    fun login(loginVO: LoginVO) {
        mModel.login(loginVO, {
            mView?.loginResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * The request is passed to the model's resetPassword3, and the result goes to
     * resetPassword3Response.
     */
    fun resetPassword3Request(resetPassword3Request: ResetPassword3Request) {
        mModel.resetPassword3(resetPassword3Request, {
            mView?.resetPassword3Response(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * Only the loading dialog is set up, so each request relies on it for hideLoadingDialog.
     */
    override fun onCreate() {
        mView?.setUpLoadingDialog()
    }
}
