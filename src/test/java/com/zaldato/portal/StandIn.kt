/*
 * Test helper shared by the app's tests: one server stand-in (stubs.server.PortalServer) per JVM on
 * a free port, with random keys in the settings that the keys stand-in and the server read, and the
 * setting portal.server that points the app's addresses at it. A class reloaded in another
 * Robolectric sandbox finds portal.server set and reuses that server. waitFor runs the main looper
 * (where the app's callbacks arrive) until a condition holds.
 */
package com.zaldato.portal

import android.provider.Settings
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.data.vos.RegisterVO
import com.zaldato.portal.network.request.QuestionRequest
import com.zaldato.portal.network.response.QuestionListResponse
import com.zaldato.portal.network.response.RegisterResponse
import com.zaldato.portal.utils.AUTHORIZATION
import com.zaldato.portal.utils.SECRET_KEY
import com.zaldato.portal.utils.encrypt
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.PortalServer
import java.security.SecureRandom

object StandIn {
    val url: String

    /** The app's globals (utils/AppConstants.kt) as a new process has them, for AppHost's starts. */
    val newProcess: Map<java.lang.reflect.Field, Any?> =
        Class.forName("com.zaldato.portal.utils.AppConstantsKt").declaredFields
            .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && !java.lang.reflect.Modifier.isFinal(it.modifiers) }
            .onEach { it.isAccessible = true }.associateWith { it.get(null) }

    init {
        val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        for ((key, length) in listOf("portal.secret.key" to 16, "portal.native.key" to 20))
            if (System.getProperty(key).isNullOrEmpty())
                System.setProperty(key, (1..length).map { chars[SecureRandom().nextInt(chars.length)] }.joinToString(""))
        url = System.getProperty("portal.server") ?: PortalServer.start(0).let { server ->
            System.getProperties()["portal.server.mails"] = server.mails
            System.setProperty("portal.server", server.url)
            server.url
        }
    }

    /** The code in the last mail the server sent to this address. */
    fun lastCode(email: String): String = (System.getProperties()["portal.server.mails"] as List<*>)
        .last { "to=$email," in it.toString() }.toString().substringAfter("code=").removeSuffix(")")

    /** Sets SECRET_KEY and AUTHORIZATION as AboutUsActivity does, for tests that call the model directly. */
    fun authorize() {
        url
        SECRET_KEY = System.getProperty("portal.secret.key")!!
        val androidId = Settings.Secure.getString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID)
        AUTHORIZATION = encrypt(System.getProperty("portal.native.key")!! + androidId, SECRET_KEY)
    }

    /** Registers a new user through the app's own model calls; answers its email (password "secret12"). */
    fun newUser(): String {
        authorize()
        val e = { s: String -> encrypt(s, SECRET_KEY) }
        val email = "user${System.nanoTime()}@example.com"
        val code = call<QuestionListResponse> { ok, err -> MyModelImpl.getQuestionList(QuestionRequest(e("Mya"), e("secret12"), e(email), e("Mya Mya"), e("register")), ok, err) }.getOrThrow()
        call<RegisterResponse> { ok, err ->
            MyModelImpl.register(RegisterVO(e("secret12"), e("Mya"), e(email), e("Mya Mya"), "", e("device"), e("09123"), e(code.questions[0]), e("school"), code.token), ok, err)
        }.getOrThrow()
        return email
    }

    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "not done within $timeoutMs ms" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Runs one model call and waits for its answer: the response, or the onError message. */
    fun <T> call(start: (onSuccess: (T) -> Unit, onError: (String) -> Unit) -> Unit): Result<T> {
        var result: Result<T>? = null
        start({ result = Result.success(it) }, { result = Result.failure(Exception(it)) })
        waitFor { result != null }
        return result!!
    }
}
