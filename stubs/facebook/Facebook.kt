/*
 * Stand-in for the core of the Facebook SDK (com.facebook:facebook-core), a sign-in service not
 * served here: only the members the app calls. No account is ever signed in, so there is no
 * current access token and no profile to fetch.
 */
package com.facebook

import android.content.Intent
import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

class AccessToken(val token: String, val userId: String) {

    companion object {
        internal var current: AccessToken? = null

        fun getCurrentAccessToken(): AccessToken? = current
    }
}

interface CallbackManager {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}

interface FacebookCallback<RESULT> {

    fun onSuccess(result: RESULT?)

    fun onCancel()

    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)

class FacebookAuthorizationException(message: String?) : FacebookException(message)

class GraphResponse(val jsonArray: JSONArray?)

class GraphRequest private constructor() {

    var parameters = Bundle()

    /** Without a signed-in account there is no profile, so no answer comes. */
    fun executeAsync() {
    }

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject, response: GraphResponse)
    }

    companion object {
        fun newMeRequest(accessToken: AccessToken, callback: GraphJSONObjectCallback) = GraphRequest()
    }
}
