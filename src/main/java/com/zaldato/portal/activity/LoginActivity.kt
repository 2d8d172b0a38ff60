/*
 * Runs the login screen: email and password sign-in, Facebook sign-in, guest entry and an
 * English/Myanmar language switch. onCreate builds the Facebook CallbackManager and the presenter,
 * then calls mPresenter.onCreate; the LoginView overrides init, setUpLoadingDialog, checkLanguage,
 * listener and fbLogin set up preferences, the loading dialog, labels and click handlers. Outcomes
 * are handled in loginResult, fbLoginResult and showErrorMessage. On either successful sign-in the
 * session is written to the shared globals from utils and to the preference_user_db store, then
 * the task is cleared and UserMainActivity opens.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.provider.Settings
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.mvp.presenter.LoginPresenterImpl
import com.zaldato.portal.mvp.view.LoginView
import com.zaldato.portal.network.request.FbLoginRequest
import com.zaldato.portal.network.response.FbLoginResponse
import com.zaldato.portal.network.response.LoginResponse
import com.zaldato.portal.utils.*
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.activity_login_1.*
import kotlinx.android.synthetic.main.dialog_language.view.*

class LoginActivity : BaseActivity(), LoginView {

    // Created in setUpPresenter, which onCreate runs before anything else touches it.
    private lateinit var mPresenter: LoginPresenterImpl
    // lateinit, so showLoading, hideLoading, checkValidation and the Facebook paths throw until
    // setUpLoadingDialog has run.
    private lateinit var loadingDialog: DialogPlus
    // Set only in init(). changeLanguage writes to it, so init must run before checkLanguage or
    // any language tap.
    private lateinit var sharePreferenceLanguage: SharedPreferences
    private var deviceID: String = ""
    // fbToken and fbID are filled in getUserProfile only when the Graph reply has an email.
    // fbLoginResult reuses them when it repeats the request.
    private var fbToken: String = ""
    private var fbID: String = ""
    // Stays null until changeLanguage runs. Until then change() does nothing, so the labels keep
    // the layout's default strings.
    private var context: Context? = null
    // Created in setUpPresenter. onActivityResult forwards to it so the FacebookCallback
    // registered in fbLogin gets the login result.
    private lateinit var callbackManager: CallbackManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("test_final", "onCreate")
        setContentView(R.layout.activity_login_1)
        // Must come before mPresenter.onCreate, because that call uses mPresenter, and
        // callbackManager must exist before fbLogin's button can be tapped.
        setUpPresenter()
        Glide.with(this).load(R.drawable.icon_mnp).into(iv_logo)
        mPresenter.onCreate()

    }

    override fun onResume() {
        super.onResume()
        Log.d("test_final", "onResume")

    }

    override fun onPause() {
        super.onPause()
        Log.d("test_final", "onCreate")
    }

    companion object {
        /**
         * Carries no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    private fun setUpPresenter() {
        callbackManager = CallbackManager.Factory.create()
        mPresenter = LoginPresenterImpl()
        mPresenter.initPresenter(this)
    }

    // Re-reads every visible label through context, which carries the chosen locale. This lets the
    // text switch language without recreating the activity.
    private fun change() {
        if (context != null) {
            tv_login_title.text = context!!.resources.getString(R.string.login_to_your_account)
            et_email.hint = context!!.resources.getString(R.string.email_address)
            et_password.hint = context!!.resources.getString(R.string.password)
            tv_forgot_password.text = context!!.resources.getString(R.string.forgot_password)
            btn_login.text = context!!.resources.getString(R.string.login)
            btn_sign_up.text = context!!.resources.getString(R.string.register)
            tv_continue.text = context!!.resources.getString(R.string.continue_as)
            tv_guest.text = context!!.resources.getString(R.string.guest)
            btn_guest.text = context!!.resources.getString(R.string.continue_as_guest)
            login_button.text = context!!.resources.getString(R.string.login_with_facebook)
        }
    }


    override fun init() {
        // This store holds the chosen language code under "preference_language_data" once
        // changeLanguage has run.
        sharePreferenceLanguage = getSharedPreferences("preference_language_db", Context.MODE_PRIVATE)
        // The device's ANDROID_ID is kept in deviceID for this instance.
        deviceID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        Log.d("test_data", "deID = $deviceID")
    }

    override fun setUpLoadingDialog() {
        // The dialog is not cancelable, so a user cannot dismiss it while a request runs. Only
        // hideLoading closes it.
        loadingDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER).setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()

        val view = loadingDialog.findViewById(R.id.tv_message) as TextView
        view.visibility = View.VISIBLE
    }

    override fun checkLanguage() {
        // Applies the saved language to resources and labels first. The toggle highlight and
        // LANGUAGE are then matched to the same code: "my" selects Myanmar and any other value
        // selects English.
        changeLanguage(getLanguage(this))
        if (getLanguage(this) == "my") myanmar()
        else english()
    }

    // On N and above the new locale goes into a configuration context stored in context, so
    // change() can relabel the screen without recreating the activity, and into the resources that
    // the next screens read. Below N the activity's own resources are updated in place and context
    // is the activity itself. Either way the code is saved under "preference_language_data".
    private fun changeLanguage(lan: String) {
        Log.d("test_final", "changeLanguage")
        val locale = Locale(lan)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            resources.configuration.setLocales(localeList)
            context = createConfigurationContext(resources.configuration)
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        } else {
            resources.configuration.setLocale(locale)
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
            context = this
        }
        sharePreferenceLanguage.edit().putString("preference_language_data", lan).apply()
        Log.d(
            "test_error",
            "lan = ${sharePreferenceLanguage.getString("preference_language_data", "")}"
        )
        change()
    }

    // Applies the tapped language and closes itself. Only the locale and labels change here; the
    // toggle backgrounds and LANGUAGE are left as they were.
    private fun callLanguageDialog() {
        val dialogPlusPlus = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_language))
            .setContentBackgroundResource(R.drawable.dialog_plus_invite_friend_background)
            .create()

        dialogPlusPlus.holderView.tv_english.setOnClickListener {
            changeLanguage("en")
            dialogPlusPlus.dismiss()
        }
        dialogPlusPlus.holderView.tv_myanmar.setOnClickListener {
            changeLanguage("my")
            dialogPlusPlus.dismiss()
        }
        dialogPlusPlus.holderView.tv_cancel.setOnClickListener {
            dialogPlusPlus.dismiss()
        }

        dialogPlusPlus.show()
    }

    // myanmar() and english() mirror each other. The chosen toggle gets the selected background
    // with white text, the other gets primary-colour text, and the global LANGUAGE is set to the
    // matching code.
    private fun myanmar() {
        tv_myanmar_language.setBackgroundResource(R.drawable.selected_language_background)
        tv_english_language.setBackgroundResource(R.drawable.unselected_language_background)
        tv_myanmar_language.setTextColor(resources.getColor(R.color.colorWhite))
        tv_english_language.setTextColor(resources.getColor(R.color.colorPrimary))
        LANGUAGE = "my"
    }

    private fun english() {
        tv_myanmar_language.setBackgroundResource(R.drawable.unselected_language_background)
        tv_english_language.setBackgroundResource(R.drawable.selected_language_background)
        tv_english_language.setTextColor(resources.getColor(R.color.colorWhite))
        tv_myanmar_language.setTextColor(resources.getColor(R.color.colorPrimary))
        LANGUAGE = "en"
    }

    override fun listener() {
        // Each toggle first relabels the screen through changeLanguage, then updates its own
        // highlight.
        tv_english_language.setOnClickListener {
            changeLanguage("en")
            english()
        }

        tv_myanmar_language.setOnClickListener {
            changeLanguage("my")
            myanmar()
        }

        btn_login.setOnClickListener {
            // With no network the presenter is never called, so no loading dialog appears.
            if (checkNetwork(this)) {
                mPresenter.checkValidation()
            } else {
                showErrorMessage(getString(R.string.no_internet_connection))
            }
        }
        tv_forgot_password.setOnClickListener {
            startActivity(
                ListActivity.newIntent(
                    this,
                    getString(R.string.forget_password), getString(R.string.forget_password), "", ""
                )
            )
        }
        btn_sign_up.setOnClickListener {
            mPresenter.gotoRegisterActivity()
        }
        // cl_guest and btn_guest both set the global guest flag, open UserMainActivity with true,
        // and clear the task so Back cannot return here.
        cl_guest.setOnClickListener {
            Log.d("test_data", "click guest")
            guest = true
            startActivity(UserMainActivity.newIntent(this, true))
            finishAffinity()
        }
        btn_guest.setOnClickListener {
            guest = true
            startActivity(UserMainActivity.newIntent(this, true))
            finishAffinity()
        }
    }

    // Fetches the signed-in Facebook profile asynchronously. The lambda runs when the Graph reply
    // arrives, after the fields Bundle below has been attached and executeAsync called.
    fun getUserProfile(accessToken: AccessToken) {
        val request = GraphRequest.newMeRequest(
            accessToken
        ) { json, response ->
            Log.d("test_data", "json = $json")
            Log.d("test_data", "response = ${response!!.jsonArray}")
            Log.d("test_data", "id = ${json!!.getString("id")}")
            Log.d("test_data", "name = ${json.getString("name")}")
            Log.d("test_data", "firstName = ${json.getString("first_name")}")
            Log.d("test_data", "lastName = ${json.getString("last_name")}")
            Log.d(
                "test_data",
                "url = ${json.getJSONObject("picture").getJSONObject("data").getString("url")}"
            )

            val uID = json.getString("id")
            // USER_NAME and USER_DESCRIBE_NAME are set from the Facebook name before the backend
            // answers. fbLoginResult overwrites them with the server's values on success.
            USER_NAME = json.getString("name")
            USER_DESCRIBE_NAME = USER_NAME

            // The backend login only starts when the reply includes an email. Without one, an
            // error dialog shows and uEmail becomes "".
            val uEmail =
                if (json.has("email")) {
                    Log.d("test_data", "email = ${json.getString("email")}")
                    USER_EMAIL = json.getString("email")
                    fbToken = accessToken.token
                    fbID = accessToken.userId

                    // The email goes out through encrypt with SECRET_KEY. The loading dialog is
                    // shown right after and stays up until hideLoading dismisses it.
                    mPresenter.fbLogin(fbToken, fbID, encrypt(USER_EMAIL, SECRET_KEY))
                    loadingDialog.show()
                    USER_EMAIL
                } else {
                    Log.d("test_data", "not email")
                    showErrorDialog(this, getString(R.string.fb_login_email))
                    ""
                }

            val fbParam = FbLoginRequest(
                "",
                USER_NAME,
                uEmail,
                USER_NAME,
                "",
                "123444",
                "",
                uID
            )

            Log.d("test_data", "uName = $USER_NAME")
            Log.d("test_data", "uProfile = $USER_PROFILE")

        }

        val parameters = Bundle()
        // The comma-separated fields list decides which keys the json object has. It includes
        // "picture", which the log above reads as picture.data.url.
        parameters.putString("fields", "id, email, name, first_name, last_name, gender, link, picture")
        request.parameters = parameters
        request.executeAsync()
    }

    // Copies the email-login session into the shared globals and into preference_user_db. A null
    // phoneno leaves the previous USER_PHONE untouched, while a null screenname becomes "" in
    // USER_DESCRIBE_NAME. The stored expiry is the server's expireTime; the local date is only
    // logged. Each apply() writes asynchronously.
    private fun saveLoginData(loginResponse: LoginResponse) {
        TOKEN = loginResponse.token
        USER_ID = loginResponse.user.userid
        USER_NAME = loginResponse.user.name
        USER_EMAIL = loginResponse.user.emailaddress
        USER_DESCRIBE_NAME = loginResponse.user.screenname ?: ""
        USER_PROFILE = loginResponse.profilePicture
        loginResponse.user.phoneno?.let {
            USER_PHONE = loginResponse.user.phoneno
        }
        guest = false
        IS_FB_USER = false
        Log.d("test_data", "user_name = ${USER_NAME}")
        Log.d("test_data", "user_email = ${USER_EMAIL}")

        val currentDate = Calendar.getInstance()
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val expireDate = df.format(currentDate.time)
        Log.d("test_expire", "expireDate = $expireDate")
        val sharedPreference = getSharedPreferences("preference_user_db", Context.MODE_PRIVATE)
        sharedPreference.edit().putString("preference_user_name", loginResponse.user.name).apply()
        sharedPreference.edit().putString("preference_user_token", loginResponse.token).apply()
        sharedPreference.edit().putString("preference_user_profile", USER_PROFILE).apply()
        sharedPreference.edit().putString("preference_user_email", loginResponse.user.emailaddress).apply()
        sharedPreference.edit().putInt("preference_user_id", loginResponse.user.userid).apply()
        sharedPreference.edit().putString("preference_user_phone", loginResponse.user.phoneno).apply()
        sharedPreference.edit().putString("preference_user_describe_name", loginResponse.user.screenname).apply()
        sharedPreference.edit().putString("preference_user_profile", loginResponse.profilePicture).apply()
        sharedPreference.edit().putBoolean("preference_fb_user", false).apply()
        sharedPreference.edit().putString("preference_expire", loginResponse.expireTime).apply()
    }

    override fun checkValidation() {
        Log.d("test_data", "checkValidation")
        // Email is checked first and returns early. With a bad email and an empty password, only
        // the email error shows.
        if (!Patterns.EMAIL_ADDRESS.matcher(et_email.text.toString()).matches()) {
            et_email.error = getString(R.string.enter_valid_email_address)
            Log.d("test_data", "not mail")
            return
        }
        Log.d("test_data", "mail")
        // Password rules in order: empty gives "enter password"; fewer than 8 characters, e.g.
        // "abc12" with length 5, gives the minimum-length error; 8 or more sends the request.
        when {
            et_password.length() == 0 -> {
                et_password.error = getString(R.string.enter_password)
                return
            }
            et_password.length() < 8 -> {
                et_password.error = getString(R.string.require_at_least_8_length_register)
                return
            }
            else -> {
                // Both email and password are passed through encrypt with SECRET_KEY before
                // reaching the presenter.
                val param = LoginVO(
                    encrypt(et_email.text.toString(), SECRET_KEY),
                    encrypt(et_password.text.toString(), SECRET_KEY)
                )
                mPresenter.doLogin(param)
                loadingDialog.show()
            }
        }
    }

    override fun fbLogin() {
        // The Facebook button is hidden as soon as this runs. Its click handler is still attached
        // below.
        login_button.visibility=View.GONE
        login_button.setOnClickListener {
            if (checkNetwork(this)) {
                // Asks only for the "email" read permission, which getUserProfile needs to
                // continue to the backend login.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"))
                LoginManager.getInstance()
                    .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                        override fun onSuccess(loginResult: LoginResult?) {
                            Log.d("test_data", "onSuccess = $loginResult")
                            getUserProfile(loginResult!!.accessToken)
                        }

                        override fun onCancel() {
                            Log.d("test_data", "onCancel")
                        }

                        override fun onError(exception: FacebookException) {
                            Log.d("test_data", "onError = ${exception.message}")
                            if (exception is FacebookAuthorizationException) {
                                Log.d("test_data", "fbAuthException")
                                // After an authorization error, any current Facebook token is
                                // dropped so the next attempt starts a fresh session.
                                if (AccessToken.getCurrentAccessToken() != null) {
                                    LoginManager.getInstance().logOut()
                                }
                            }

                            // Messages containing "CONNECTION_FAILURE" or "connection abort" show
                            // the no-internet text; any other message is shown as it is.
                            if ((exception.message!!.contains("CONNECTION_FAILURE"))
                                || exception.message!!.contains("connection abort")
                            ) {
                                showErrorDialog(this@LoginActivity, getString(R.string.no_internet_connection))
                            } else {
                                showErrorDialog(this@LoginActivity, exception.message!!)
                            }
                        }
                    })
            } else {
                showErrorDialog(this, getString(R.string.no_internet_connection))
            }
        }
    }

    // Passes false, the non-guest flag that the guest handlers set to true, and clears the task.
    override fun gotoUserMainActivity() {
        Log.d("test_data", "gName = $USER_NAME")
        startActivity(UserMainActivity.newIntent(this, false))
        finishAffinity()
    }

    override fun gotoCheckMailActivity() {
    }

    override fun gotoRegisterActivity() {
        startActivity(RegisterActivity.newIntent(this))
    }

    override fun showLoading() {
        loadingDialog.show()
    }

    override fun hideLoading() {
        // The isShowing check makes this harmless to call when no dialog is up.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun loginResult(loginResponse: LoginResponse) {
        // Status "1" means success. The session is saved before UserMainActivity starts, and
        // finishAffinity removes this screen from Back.
        if (loginResponse.status.equals("1")) {
            IS_FB_USER = false
            Toast.makeText(this, loginResponse.message, Toast.LENGTH_SHORT).show()
            saveLoginData(loginResponse)
            startActivity(UserMainActivity.newIntent(this, false))
            finishAffinity()
        } else {
            showErrorDialog(this, loginResponse.message)
        }
    }

    // Status "1" with an empty token repeats the fbLogin request with the kept fbToken, fbID and
    // USER_EMAIL. A non-empty token marks the user as a Facebook user and saves the session like
    // saveLoginData. Here preference_fb_user is true and the describe name stored is USER_NAME.
    override fun fbLoginResult(fbLoginResponse: FbLoginResponse) {
        if (fbLoginResponse.status == "1") {

            Toast.makeText(this, fbLoginResponse.message, Toast.LENGTH_SHORT).show()
            if (fbLoginResponse.token.isEmpty()) {
                Log.d("test_data", "final_id = $fbID")
                Log.d("test_data", "final_email = $USER_EMAIL")
                mPresenter.fbLogin(fbToken, fbID, USER_EMAIL)
                loadingDialog.show()
            } else {
                val currentDate = Calendar.getInstance()
                currentDate.add(Calendar.DAY_OF_YEAR, 1)
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val expireDate = df.format(currentDate.time)

                IS_FB_USER = true
                guest = false
                TOKEN = fbLoginResponse.token
                USER_ID = fbLoginResponse.user.userid
                USER_DESCRIBE_NAME = fbLoginResponse.user.screenname ?: ""
                USER_NAME = fbLoginResponse.user.name
                USER_EMAIL = fbLoginResponse.user.emailaddress
                USER_PROFILE = fbLoginResponse.profilePicture
                USER_PHONE = fbLoginResponse.user.phoneno ?: ""
                guest = false
                Log.d("test_expire", "expireDate = $expireDate")
                val sharedPreference = getSharedPreferences("preference_user_db", Context.MODE_PRIVATE)
                sharedPreference.edit().putString("preference_user_token", TOKEN).apply()
                sharedPreference.edit().putString("preference_user_name", USER_NAME).apply()
                sharedPreference.edit().putString("preference_user_profile", USER_PROFILE).apply()
                sharedPreference.edit().putString("preference_user_email", USER_EMAIL).apply()
                sharedPreference.edit().putInt("preference_user_id", USER_ID).apply()
                sharedPreference.edit().putInt("preference_user_id", USER_ID).apply()
                sharedPreference.edit().putString("preference_user_phone", USER_PHONE).apply()
                sharedPreference.edit().putString("preference_user_describe_name", USER_NAME).apply()
                sharedPreference.edit().putString("preference_user_profile", USER_PROFILE).apply()
                sharedPreference.edit().putBoolean("preference_fb_user", true).apply()
                sharedPreference.edit().putString("preference_expire", fbLoginResponse.expireTime).apply()
                startActivity(UserMainActivity.newIntent(this, false))
                finishAffinity()
            }
        } else {
            showErrorDialog(this, fbLoginResponse.message)
        }
    }

    // Sorts error text into three cases. "Failed to connect to" opens the blocking maintenance
    // dialog; the listed network phrases show the no-internet string; anything else shows the
    // message itself. The Facebook session is logged out in every case.
    override fun showErrorMessage(message: String) {
        if (message.contains("Failed to connect to")) {
            showServershutdownDialog()
        } else if (message.contains("SSL handshake aborted:") || message.contains("timed out")
            || (message.contains("Unable to resolve host")) || message.contains("Connection closed by peer")
            || message.contains(
                "Connection reset by peer"
            )
        ) {
            showErrorDialog(this, getString(R.string.no_internet_connection))
        } else {
            showErrorDialog(this, message)
        }
        LoginManager.getInstance().logOut()
    }

    // Not cancelable. Its only button, Exit, closes the whole task through finishAffinity.
    private fun showServershutdownDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.drawable.ic_info_outline_black_24dp)
        builder.setTitle(getString(R.string.server_maintenance))
        builder.setMessage(getString(R.string.server_maintenance_message))
        builder.setPositiveButton(
            getString(R.string.exit)
        ) { _, _ ->
            finishAffinity()
        }
        builder.setCancelable(false)
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("test_data", "onActivityResult")
        // Needed so the Facebook SDK can deliver the login outcome to the callback registered in
        // fbLogin.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the activity's own teardown so the presenter can release what it holds.
        mPresenter.onDestroy()
    }
}
