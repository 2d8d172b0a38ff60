/*
 * The verification screen: its loading dialog and the answers to the email change, reset step 3
 * and login.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.EditProfileResponse
import com.zaldato.portal.network.response.LoginResponse
import com.zaldato.portal.network.response.ResetPassword3Response

interface EditEmailListView {
    fun init()
    fun setUpLoadingDialog()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun editEmailResponse(editProfileResponse: EditProfileResponse)
    fun resetPassword3Response(resetPassword3Response: ResetPassword3Response)
    fun loginResponse(loginResponse: LoginResponse)
    fun showErrorMessage(message: String)
}
