/*
 * The register screen: set-up steps, checks, navigation, loading dialog and the answers.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.QuestionListResponse
import com.zaldato.portal.network.response.RegisterResponse

interface RegisterView {
    /**
     * checkValidation and checkNetwork take no arguments and return Unit. Any outcome they reach
     * therefore has to go through other view methods, such as showErrorMessage or
     * showLoadingDialog.
     */
    fun init()
    fun listener()
    fun setUpLoadingDialog()
    fun checkValidation()
    fun checkNetwork()
    fun selectImage()
    fun gotoLoginActivity()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun registerResult(registerResponse: RegisterResponse)
    fun questionListResponse(questionListResponse: QuestionListResponse)
    fun showErrorMessage(message: String)
}
