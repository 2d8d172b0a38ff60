/*
 * The splash screen: where it goes next.
 */
package com.zaldato.portal.mvp.view

interface SplashView {
    fun checkLogin()
    fun showErrorMessage(message: String)
    fun gotoLoginActivity()
    fun gotoUserMainActivity()
}
