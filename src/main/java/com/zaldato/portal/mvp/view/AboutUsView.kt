/*
 * The about screen: its loading dialog and the answers to the auth and version checks.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.AuthResponse
import com.zaldato.portal.network.response.VersionResponse

interface AboutUsView {
    fun setUpLoadingDialog()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun authResponse(authResponse: AuthResponse)
    fun versionResponse(versionResponse: VersionResponse)
    fun showErrorMessage(message: String)
}
