/*
 * The login screen: set-up steps, loading, navigation and the login answers.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.FbLoginResponse
import com.zaldato.portal.network.response.LoginResponse

interface LoginView {
    /**
     * The two login routes answer separately: loginResult takes a LoginResponse and fbLoginResult
     * an FbLoginResponse. The goto methods return Unit, so navigation happens entirely inside the
     * view.
     */
    fun init()
    fun setUpLoadingDialog()
    fun checkLanguage()
    fun listener()
    fun checkValidation()
    fun fbLogin()
    fun gotoUserMainActivity()
    fun gotoCheckMailActivity()
    fun gotoRegisterActivity()
    fun showLoading()
    fun hideLoading()
    fun loginResult(loginResponse: LoginResponse)
    fun fbLoginResult(fbLoginResponse: FbLoginResponse)
    fun showErrorMessage(message: String)
}
