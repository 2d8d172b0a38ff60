/*
 * The account jobs a signed-in user reaches through the drawer and Settings, from the app's start
 * against the server stand-in: change password, change email, edit profile (name, phone, photo),
 * switching language (login screen, drawer, Settings) and logging out.
 */
package com.zaldato.portal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.activity.ChangePasswordActivity
import com.zaldato.portal.activity.LoginActivity
import com.zaldato.portal.activity.SettingActivity
import com.zaldato.portal.activity.UserMainActivity
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.network.response.LoginResponse
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.SECRET_KEY
import com.zaldato.portal.utils.USER_PROFILE
import com.zaldato.portal.utils.encrypt
import com.zaldato.portal.utils.isGuest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/**
 * Each test drives the real screens the way a user would. It begins with AppHost.start or
 * AppHost.signIn, taps views by id, and takes every activity the app starts from AppHost.follow.
 * To check what the server kept, it logs in again directly through MyModelImpl. The short
 * extension helpers read, fill and click views on whichever activity they are called on. row() has
 * to lay out the drawer list before a row can be touched, and settings() builds on row() to open
 * Settings from a main screen that is already showing.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()
    private fun Activity.type(id: Int, s: String) = v<EditText>(id).setText(s)
    /**
     * performClick runs the listener at once. An activity that the listener starts is only queued,
     * and it becomes a live screen only when AppHost.follow() picks it up.
     */
    private fun Activity.tap(id: Int) = v<View>(id).performClick()

    /** The drawer menu's row i, laid out as the open drawer shows it. */
    private fun row(main: Activity, i: Int): View {
        val rv = main.v<RecyclerView>(R.id.rv_header_menu_list)
        // scrollToPosition only records the target. The measure and layout below are what bind a
        // view holder for position i, so without them findViewHolderForAdapterPosition would
        // return null.
        rv.scrollToPosition(i)
        // The exact 800x1920 size gives the list room to lay out rows around position i in this
        // call.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 800, 1920)
        // The !! fails the test right here if row i still has no bound view.
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Row 8 is the Settings entry; the language test confirms this, since row 8's title reads
     * "Settings". The cast fails if the click starts any other screen.
     */
    private fun settings(main: Activity): Activity = row(main, 8).performClick().let { AppHost.follow() as SettingActivity }

    /** The breaking-news ticker and the first latest-news title, once the server has answered. */
    private fun news(main: Activity): String {
        val rv = main.v<RecyclerView>(R.id.rv_latest_news_list)
        // Both parts are awaited: the ticker text and at least one latest-news row. Reading
        // earlier would give an empty ticker or no row 0.
        StandIn.waitFor { main.text(R.id.tv_breaking_news_value).isNotEmpty() && (rv.adapter?.itemCount ?: 0) > 0 }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // The result is joined as "ticker | first title", which is the form of the english and
        // myanmar constants in the language test. trim drops the ticker's outer spaces.
        return main.text(R.id.tv_breaking_news_value).trim() + " | " + rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title).text
    }

    /**
     * Email and password are both encrypted with SECRET_KEY before the call. getOrThrow only
     * throws when the error callback fires, so a refused login still returns normally with status
     * "0".
     */
    private fun login(email: String, password: String) = StandIn.call<LoginResponse> { ok, err ->
        MyModelImpl.login(LoginVO(encrypt(email, SECRET_KEY), encrypt(password, SECRET_KEY)), ok, err)
    }.getOrThrow()

    @Test
    fun changePasswordInSettings() {
        val email = StandIn.newUser()
        val set = settings(AppHost.signIn(email))
        set.tap(R.id.tv_change_password)
        val change = AppHost.follow() as ChangePasswordActivity
        // "secret12" is the password that StandIn.newUser accounts are signed in with, both by
        // AppHost.signIn's default and in the login checks below.
        change.type(R.id.et_old_password, "secret12")
        // "short" has 5 characters, under the 8 the form requires. Submitting it sets an error on
        // the new-password field and leaves the screen open.
        change.type(R.id.et_new_password, "short")
        change.type(R.id.et_re_enter_password, "short")
        change.tap(R.id.btn_submit)
        assertEquals(change.getString(R.string.require_at_least_8_length_register), change.v<EditText>(R.id.et_new_password).error)
        change.type(R.id.et_new_password, "newpass99")
        change.type(R.id.et_re_enter_password, "newpass99")
        change.tap(R.id.btn_submit)
        // The screen finishing is the sign that the second, valid submit was accepted.
        StandIn.waitFor { change.isFinishing }
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast())
        assertEquals("1", login(email, "newpass99").status)
        // Once the change has been made, the old password is refused, with status "0".
        assertEquals("0", login(email, "secret12").status)
    }

    @Test
    fun changeEmailInSettingsWithTheMailedCode() {
        val set = settings(AppHost.signIn(StandIn.newUser()))
        set.tap(R.id.tv_change_email)
        val check = AppHost.follow()
        // nanoTime makes the address unique, so a server that persists data between tests cannot
        // already hold it.
        val newEmail = "new${System.nanoTime()}@example.com"
        check.type(R.id.et_email, newEmail)
        check.tap(R.id.btn_next)
        val verify = AppHost.follow()
        // The verification code is read back from StandIn as the one last mailed to the new
        // address.
        verify.type(R.id.et_verification_code, StandIn.lastCode(newEmail))
        verify.tap(R.id.btn_verify)
        val main = AppHost.follow()
        assertEquals(newEmail, main.text(R.id.tv_email))
        // Only the email changed, so the original password now logs in under the new address.
        assertEquals("1", login(newEmail, "secret12").status)
    }

    @Test
    fun editProfileSavesNamePhoneAndPhoto() {
        val email = StandIn.newUser()
        AppHost.signIn(email).tap(R.id.iv_profile)
        val edit = AppHost.follow()
        edit.type(R.id.et_user_name, "Aung Aung")
        edit.type(R.id.et_phone_no, "09555123")
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "me.png")
        // A 40x30 PNG is written to the cache dir, to be returned as the picked picture. Its width
        // of 40 is checked again after the upload.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png)
        // This first tap, made without storage permission, only asks for the permission.
        // lastRequestedPermission holds that request.
        edit.tap(R.id.iv_profile)
        val asked = shadowOf(edit).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The permission is granted, then the result is handed to the activity as the system would
        // do after the dialog.
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // generateSequence pops started intents until the first null. toList drains them all, so
        // the next tap's chooser is the next one queued.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.action }
        assertTrue(Intent.ACTION_CHOOSER in started.toList())
        // With the permission now held, the tap starts the chooser directly.
        edit.tap(R.id.iv_profile)
        val pick = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, pick.action)
        // A file URI is returned. URIPathHelper uses a file URI's own path without querying, so
        // the size check reads me.png itself.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        edit.tap(R.id.btn_save)
        val main = AppHost.follow()
        assertEquals("Aung Aung", main.text(R.id.tv_name))
        val saved = login(email, "secret12")
        assertEquals("Aung Aung", saved.user.name)
        assertEquals("09555123", saved.user.phoneno)
        assertEquals(USER_PROFILE, saved.profilePicture)
        // A width of 40 shows that the picture served at the saved URL is the uploaded PNG.
        assertEquals(40, ImageIO.read(URL(saved.profilePicture)).width)
    }

    @Test
    fun languageSwitchesServerContentFromLoginDrawerAndSettings() {
        // Three headlines, separated by five spaces, form the ticker. After " | " comes the first
        // latest-news title, matching what news() returns.
        val english = "News 1: Health update     News 2: Education update     News 3: Agriculture update | News 1: Health update"
        val myanmar = "သတင်း ၁ - ကျန်းမာရေး     သတင်း ၂ - ပညာရေး     သတင်း ၃ - စိုက်ပျိုးရေး | သတင်း ၁ - ကျန်းမာရေး"
        fun labels(a: Activity, vararg ids: Int) = ids.joinToString(" | ") { a.text(it) }
        fun setting(main: Activity) = row(main, 8).findViewById<TextView>(R.id.tv_title).text
        AppHost.start().tap(R.id.btn_login_nav)
        val login = AppHost.follow() as LoginActivity
        login.tap(R.id.tv_english_language)
        assertEquals("Login to your account | Login", labels(login, R.id.tv_login_title, R.id.btn_login))
        login.tap(R.id.tv_myanmar_language)
        // Tapping a language changes the login screen's labels at once, without leaving the
        // screen.
        assertEquals("သင့်အကောင့်သို့ ဝင်ရောက်ပါ | အကောင့်ဝင်ရန်", labels(login, R.id.tv_login_title, R.id.btn_login))
        login.tap(R.id.btn_guest)
        var main = AppHost.follow()
        // The guest enters with Myanmar still chosen, so both the news and the Settings row title
        // come in Myanmar.
        assertEquals(myanmar + " ဆက်တင်များ", news(main) + " " + setting(main))
        val set = settings(main)
        assertEquals("my", LANGUAGE)
        set.tap(R.id.tv_english_language)
        set.tap(R.id.iv_toolbar_back)
        // Going back from Settings starts a fresh main screen, and it shows the English content.
        main = AppHost.follow()
        assertEquals("$english Settings", news(main) + " " + setting(main))
        // The language row is index 12. This test confirms it by the row's title before tapping
        // the Myanmar option inside it.
        val language = row(main, 12)
        assertEquals(main.getString(R.string.language), language.findViewById<TextView>(R.id.tv_title).text)
        language.findViewById<View>(R.id.tv_myanmar_language).performClick()
        main = AppHost.follow()
        assertEquals(myanmar + " ဆက်တင်များ", news(main) + " " + setting(main))
        // Even with Myanmar chosen, expireTime must keep ASCII digits in the yyyy-MM-dd HH:mm:ss
        // shape.
        assertTrue("server times in ASCII digits", login(StandIn.newUser(), "secret12").expireTime.matches(Regex("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9:]{8}")))
    }

    @Test
    fun logoutFromTheDrawerAndTheNextStartIsAGuest() {
        val main = AppHost.signIn(StandIn.newUser())
        row(main, 12).performClick()
        // The exit button is looked up through the main screen's window decor view.
        main.window.decorView.findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(AppHost.follow() is LoginActivity)
        val next = AppHost.start()
        // After logout, a fresh start gives a guest, whereas a saved unexpired session enters as
        // its user.
        assertTrue(next is UserMainActivity && isGuest)
        assertEquals(next.getString(R.string.guest_user), next.text(R.id.tv_name))
    }
}
