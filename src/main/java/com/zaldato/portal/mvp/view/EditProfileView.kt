/*
 * The edit profile screen: set-up steps, loading dialog, the profile and login answers.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.EditProfileResponse
import com.zaldato.portal.network.response.LoginResponse

interface EditProfileView {
    fun init()
    fun setUpLoadingDialog()
    fun loadData()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun editProfileResponse(editProfileResponse: EditProfileResponse)
    fun loginResponse(loginResponse: LoginResponse)
    fun showErrorMessage(message: String)
}
