/*
 * The account jobs from the login screen, reached from the main screen's drawer as a guest: login
 * (field error, the server's refusal, success), continuing as a guest, registering with the mailed
 * code and a security question, and resetting a forgotten password.
 */
package com.zaldato.portal

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.activity.CommentListActivity
import com.zaldato.portal.activity.LoginActivity
import com.zaldato.portal.activity.UserMainActivity
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.isGuest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginRegisterTest {

    /**
     * Looks the view up in the window's decor view, so views added to the window outside the
     * content frame are found as well.
     */
    private fun <T : View> Activity.v(id: Int): T = window.decorView.findViewById<T>(id)
    private fun Activity.type(id: Int, text: String) = v<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = v<View>(id).performClick()
    private fun Activity.row(id: Int, i: Int): View {
        val rv = v<RecyclerView>(id)
        // The view holder for position i exists only once the adapter holds more than i rows, so
        // the row count is waited on first.
        StandIn.waitFor { (rv.adapter?.itemCount ?: 0) > i }
        // Measures and lays out the list at 1080 by 4000 pixels so rows get bound; without a
        // layout pass, findViewHolderForAdapterPosition returns null for rows that were never laid
        // out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The message of the error dialog the app shows next. */
    private fun nextError(): String {
        // Waits until the newest dialog is actually on screen, because a dialog that has only been
        // built doesn't count yet.
        StandIn.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Dismissing the dialog after reading it makes the next call wait for a new dialog instead
        // of reading this one again.
        return ShadowDialog.getLatestDialog().run { findViewById<TextView>(android.R.id.message).text.toString().also { dismiss() } }
    }

    /**
     * Opens the main screen as a guest, taps the drawer's login button and checks that the screen
     * opened is LoginActivity.
     */
    private fun loginScreen(): Activity {
        AppHost.start().tap(R.id.btn_login_nav)
        return AppHost.follow().also { assertTrue(it is LoginActivity) }
    }

    /**
     * Types both fields before tapping login, so each call replaces whatever an earlier attempt
     * left in the fields.
     */
    private fun Activity.logIn(email: String, password: String) {
        type(R.id.et_email, email); type(R.id.et_password, password); tap(R.id.btn_login)
    }

    @Test
    fun logInShowsFieldErrorAndServerMessageThenEntersAsTheUser() {
        // Gives a fresh account whose password, as the later successful login shows, is
        // "secret12".
        val email = StandIn.newUser()
        val login = loginScreen()
        login.logIn("not-an-email", "secret12")
        // A malformed email is rejected on the device and shown as the field's error.
        assertEquals(login.getString(R.string.enter_valid_email_address), login.v<EditText>(R.id.et_email).error)
        // The loading dialog's message view is absent, which shows the bad email stopped the
        // request before anything was sent.
        assertNull("nothing sent", login.window.decorView.findViewById<View>(R.id.tv_message))
        login.logIn(email, "wrongpass")
        assertNotNull("sending shows the loading dialog", login.window.decorView.findViewById<View>(R.id.tv_message))
        // The server's refusal of the wrong password reaches the user as the text of an error
        // dialog.
        assertEquals("Incorrect password", nextError())
        login.logIn(email, "secret12")
        val main = AppHost.follow()
        // After a successful login the main screen is not in guest mode, and its header shows the
        // email that was used.
        assertTrue(main is UserMainActivity && !isGuest)
        assertEquals(email, main.v<TextView>(R.id.tv_email).text.toString())
    }

    @Test
    fun aGuestSeesTheGuestDrawerAndIsAskedToLogInBeforeCommenting() {
        val login = loginScreen()
        login.tap(R.id.btn_guest)
        val main = AppHost.follow()
        // Choosing guest also finishes the login screen, so going back doesn't return to it.
        assertTrue(main is UserMainActivity && isGuest && login.isFinishing)
        assertEquals(main.getString(R.string.guest_user), main.v<TextView>(R.id.tv_name).text)
        assertEquals(View.VISIBLE, main.v<View>(R.id.btn_login_nav).visibility)
        val menu = (0 until main.v<RecyclerView>(R.id.rv_header_menu_list).adapter!!.itemCount)
            .map { main.row(R.id.rv_header_menu_list, it).findViewById<TextView>(R.id.tv_title).text.toString() }
        // The guest menu offers settings but leaves out logout.
        assertTrue(main.getString(R.string.setting) in menu && main.getString(R.string.logout) !in menu)
        // The click lands on the row itself and not its buttons, and the next line checks that no
        // logout dialog opens.
        main.row(R.id.rv_header_menu_list, menu.lastIndex).performClick() // the Language row, not its buttons
        assertNull("no logout dialog", main.window.decorView.findViewById<View>(R.id.btn_exit))
        assertTrue(isGuest && !main.isFinishing)
        main.tap(R.id.card_emergency_phone_number)
        // The participation menu's third row opens a discussion list, and the first discussion's
        // comment icon opens its comments.
        AppHost.follow().row(R.id.rv_list, 2).performClick()
        AppHost.follow().row(R.id.rv_discussion_list, 0).findViewById<View>(R.id.iv_comment).performClick()
        val comments = AppHost.follow()
        assertTrue(comments is CommentListActivity)
        comments.type(R.id.et_comment, "hello")
        comments.tap(R.id.iv_send)
        // Sending a comment as a guest is refused with a login prompt instead of being posted.
        assertEquals(comments.getString(R.string.please_you_need_to_login_first), comments.v<TextView>(R.id.tv_message).text)
        // Taking the prompt's button leads to the login screen.
        comments.tap(R.id.btn_exit)
        assertTrue(AppHost.follow() is LoginActivity)
    }

    @Test
    fun registerWithTheMailedCodeAndASecurityQuestionSignsIn() {
        // A timestamp in the address keeps each run's email unused, so registering can't clash
        // with an existing account.
        val email = "new${System.nanoTime()}@example.com"
        loginScreen().tap(R.id.btn_sign_up)
        val reg = AppHost.follow()
        reg.type(R.id.et_user_name, "Aung Aung"); reg.type(R.id.et_describe_name, "Aung")
        // The second password deliberately differs ("secret12" against "secret13") to trigger the
        // match check.
        reg.type(R.id.et_email, email); reg.type(R.id.et_password, "secret12"); reg.type(R.id.et_re_enter_password, "secret13")
        reg.tap(R.id.btn_register)
        // The mismatch is flagged on the re-entry field, and registering goes no further.
        assertEquals(reg.getString(R.string.require_same_password), reg.v<EditText>(R.id.et_re_enter_password).error)
        reg.type(R.id.et_re_enter_password, "secret12")
        reg.tap(R.id.btn_register)
        val verify = AppHost.follow()
        // Enters the code that StandIn.lastCode returns for this address.
        verify.type(R.id.et_verification_code, StandIn.lastCode(email))
        verify.tap(R.id.btn_verify)
        val questions = AppHost.follow()
        // Picks the second question's radio button and answers in the same row, since each row
        // holds both controls.
        questions.row(R.id.rv_question_list, 1).findViewById<View>(R.id.rb_question).performClick()
        questions.row(R.id.rv_question_list, 1).findViewById<EditText>(R.id.et_answer).setText("Mandalay")
        questions.tap(R.id.btn_submit)
        val main = AppHost.follow()
        // Registering signs the user in directly, with no separate login step.
        assertTrue(main is UserMainActivity && !isGuest && USER_ID != 20120)
        assertEquals(email, main.v<TextView>(R.id.tv_email).text.toString())
    }

    @Test
    fun forgotPasswordSetsANewPasswordThatLogsIn() {
        val email = StandIn.newUser()
        loginScreen().tap(R.id.tv_forgot_password)
        val check = AppHost.follow()
        // The forgot-password screen's button isn't in the view tree straight away, so the test
        // waits for it before typing.
        StandIn.waitFor { check.v<View>(R.id.btn_next) != null }
        check.type(R.id.et_email, email)
        check.tap(R.id.btn_next)
        val question = AppHost.follow()
        // The question screen shows the account's security question before it asks for the answer.
        assertTrue(question.v<TextView>(R.id.tv_question).text.isNotEmpty())
        question.type(R.id.et_answer, "school")
        question.tap(R.id.btn_submit)
        val verify = AppHost.follow()
        verify.type(R.id.et_verification_code, StandIn.lastCode(email))
        verify.tap(R.id.btn_verify)
        val reset = AppHost.follow()
        reset.type(R.id.et_password, "newpass12"); reset.type(R.id.et_re_enter_password, "newpass12")
        reset.tap(R.id.btn_submit)
        val login = AppHost.follow()
        // The old password must now be refused, which shows the reset really replaced it.
        login.logIn(email, "secret12")
        assertEquals("Incorrect password", nextError())
        login.logIn(email, "newpass12")
        assertTrue(AppHost.follow() is UserMainActivity && !isGuest)
    }
}
