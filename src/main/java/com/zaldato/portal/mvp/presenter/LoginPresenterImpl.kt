/*
 * Presents the login screen: validation, navigation, and login by email or Facebook.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.mvp.view.LoginView

/**
 * Drives a LoginView with two ways to sign in, each with its own result callback and a shared
 * error path.
 */
class LoginPresenterImpl : AbstractBasePresenter<LoginView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The LoginVO goes through the model's login, and the result goes to loginResult.
     */
    fun doLogin(loginVO: LoginVO) {
        mModel.login(loginVO, {
            mView?.loginResult(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * The auth, fbID and email are forwarded in that order, and the result goes to fbLoginResult.
     * As with doLogin, hideLoading follows either outcome.
     */
    fun fbLogin(auth: String, fbID: String, email: String) {
        mModel.fbLogin(auth, fbID, email, {
            mView?.fbLoginResult(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Validation and navigation are done by the view itself, and the presenter only forwards these
     * calls.
     */
    fun checkValidation() {
        mView?.checkValidation()
    }

    fun gotoRegisterActivity() {
        mView?.gotoRegisterActivity()
    }

    /**
     * The steps run in order: init, the dialog and the language check come before the listeners,
     * and the view's fbLogin runs last.
     */
    override fun onCreate() {
        mView?.init()
        mView?.setUpLoadingDialog()
        mView?.checkLanguage()
        mView?.listener()
        mView?.fbLogin()
    }
}
