/*
 * The new password screen: set-up steps, loading dialog and the answers.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.ResetPassword4Response
import com.zaldato.portal.network.response.ResetPasswordResponse

interface ResetPasswordView {
    fun init()
    fun setUpLoadingDialog()
    fun listener()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun dataResponse(resetPasswordResponse: ResetPasswordResponse)
    fun resetPassword4Response(resetPassword4Response: ResetPassword4Response)
    fun showErrorMessage(message: String)
}
