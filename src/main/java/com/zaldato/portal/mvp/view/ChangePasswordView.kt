/*
 * The change password screen: set-up steps, loading dialog and the answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.ChangePasswordResponse

interface ChangePasswordView {
    fun init()
    fun setUpLoadingDialog()
    fun listener()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun dataResponse(changePasswordResponse: ChangePasswordResponse)
    fun showErrorMessage(message: String)
}
