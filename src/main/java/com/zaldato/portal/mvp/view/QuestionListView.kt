/*
 * The security question screen: set-up steps, loading dialog, the register and login answers.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.LoginResponse
import com.zaldato.portal.network.response.RegisterResponse

interface QuestionListView {
    fun init()
    fun setUpAdapter()
    fun setUpLoadingDialog()
    fun listener()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun dataResponse(registerResponse: RegisterResponse)
    fun loginResponse(loginResponse: LoginResponse)
    fun showErrorMessage(message: String)
}
