/*
 * Stand-in for Facebook Login (com.facebook:facebook-login), a sign-in service not served here:
 * only the members the app calls. No account can sign in: a login attempt ends in the registered
 * callback's onCancel.
 */
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {

    private var callback: FacebookCallback<LoginResult>? = null

    /** Ends on the main thread, after the callback the caller registers next, as a cancel. */
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) {
        Handler(Looper.getMainLooper()).post { callback?.onCancel() }
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    fun logOut() {
        AccessToken.current = null
    }

    companion object {
        private val instance = LoginManager()

        fun getInstance() = instance
    }
}
