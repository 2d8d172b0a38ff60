/*
 * Stand-in for SafetyNet reCAPTCHA (com.google.android.gms:play-services-safetynet), a Google
 * service not served here: only the members the app calls. verifyWithRecaptcha answers at once
 * with a token that the server stand-in's siteverify accepts.
 */
package com.google.android.gms.safetynet

import android.content.Context
import com.google.android.gms.common.util.Hex
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object SafetyNet {
    fun getClient(context: Context) = SafetyNetClient()
}

class SafetyNetClient {
    fun verifyWithRecaptcha(siteKey: String): Task<RecaptchaTokenResponse> =
        Tasks.forResult(RecaptchaTokenResponse(token(siteKey)))
}

class RecaptchaTokenResponse(val tokenResult: String)

/**
 * The hex of AES/ECB/PKCS5 of "recaptcha:<site key>:<time in ms>" under the app's secret key (the
 * setting portal.secret.key, else PORTAL_SECRET_KEY, that the keys stand-in also reads); the
 * server stand-in accepts each token once, within two minutes.
 */
private fun token(siteKey: String): String {
    val secret = System.getProperty("portal.secret.key")?.takeIf { it.isNotEmpty() }
        ?: System.getenv("PORTAL_SECRET_KEY") ?: error("portal.secret.key is not set")
    val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secret.toByteArray(), "AES"))
    val text = "recaptcha:$siteKey:${System.currentTimeMillis()}"
    return Hex.bytesToStringLowercase(cipher.doFinal(text.toByteArray()))
}
