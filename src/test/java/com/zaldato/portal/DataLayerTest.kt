/*
 * The data layer against the server stand-in: login through MyModelImpl (a user registered by the
 * app's own calls, then a wrong password), an HTTP failure reaching onError, and the field cipher.
 */
package com.zaldato.portal

import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.data.vos.RegisterVO
import com.zaldato.portal.network.request.QuestionRequest
import com.zaldato.portal.utils.AUTHORIZATION
import com.zaldato.portal.utils.SECRET_KEY
import com.zaldato.portal.utils.decrypt
import com.zaldato.portal.utils.encrypt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * These tests call MyModelImpl directly, with no screens, and unwrap each callback pair through
 * StandIn.call into a Result. The login test chains its calls in order: getQuestionList with the
 * "register" action yields a code, questions and a token, register consumes them, and only then
 * can the email log in. Every field sent is encrypted with SECRET_KEY through e().
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @Before
    fun setUp() = StandIn.authorize()

    private fun e(s: String) = encrypt(s, SECRET_KEY)

    @Test
    fun loginSucceedsForARegisteredUserAndIsRefusedForAWrongPassword() {
        val email = "user${System.nanoTime()}@example.com"
        val code = StandIn.call { ok, err -> MyModelImpl.getQuestionList(QuestionRequest(e("Mya"), e("secret1"), e(email), e("Mya Mya"), e("register")), ok, err) }.getOrThrow()
        assertEquals("1", code.status)
        // The code in the answer is encrypted. Once decrypted, it must equal the code that StandIn
        // mailed to the same address.
        assertEquals(StandIn.lastCode(email), decrypt(code.code, SECRET_KEY))
        val registered = StandIn.call { ok, err ->
            MyModelImpl.register(RegisterVO(e("secret1"), e("Mya"), e(email), e("Mya Mya"), "", e("device"), e("09123"), e(code.questions[0]), e("school"), code.token), ok, err)
        }.getOrThrow()
        assertEquals("1", registered.status)

        val login = StandIn.call { ok, err -> MyModelImpl.login(LoginVO(e(email), e("secret1")), ok, err) }.getOrThrow()
        assertEquals("1", login.status)
        assertEquals(registered.userId, login.user.userid)
        // This is a string comparison. Any "yyyy-..." time from year 2000 on sorts above "2000",
        // because "2000" is a shorter prefix.
        assertTrue(login.token.isNotEmpty() && login.expireTime > "2000")

        val refused = StandIn.call { ok, err -> MyModelImpl.login(LoginVO(e(email), e("wrong")), ok, err) }.getOrThrow()
        assertEquals("0", refused.status)
        assertEquals("Incorrect password", refused.message)
    }

    @Test
    fun httpFailureReachesOnError() {
        // An encrypted wrong key in AUTHORIZATION makes the server refuse the call. The refusal
        // reaches the error callback, and its message becomes the Result's exception message.
        AUTHORIZATION = e("not the native key")
        val result = StandIn.call { ok, err -> MyModelImpl.getNewsList(1, "latest", ok, err) }
        assertEquals("Unauthorized", result.exceptionOrNull()?.message)
    }

    @Test
    fun decryptReversesEncrypt() {
        // The cases cover the empty string, one character, an email address, and multi-byte
        // Myanmar text mixed with ASCII.
        for (x in listOf("", "a", "someone@example.com", "မြန်မာ password 1234567890"))
            assertEquals(x, decrypt(encrypt(x, SECRET_KEY), SECRET_KEY))
    }
}
