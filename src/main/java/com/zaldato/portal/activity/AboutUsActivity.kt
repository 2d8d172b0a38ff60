/*
 * Shows the about screen and then decides where the user goes next. onCreate builds the presenter,
 * sets the logo from the stored language, logs signing hashes and computes the shared
 * AUTHORIZATION value by AES-encrypting the native key plus the device ID. The presenter answers
 * through the AboutUsView callbacks. A successful authResponse or a tap on skip runs checkLogin,
 * and a newer versionResponse shows an update dialog whose cancel button also runs checkLogin.
 * checkLogin reloads the saved user into shared globals, opens UserMainActivity as guest or
 * member, and finishes this screen.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.GraphRequest
import com.google.android.gms.common.util.Hex
import com.zaldato.portal.R
import com.zaldato.portal.mvp.presenter.AboutUsPresenterImpl
import com.zaldato.portal.mvp.view.AboutUsView
import com.zaldato.portal.network.response.AuthResponse
import com.zaldato.portal.network.response.VersionResponse
import com.zaldato.portal.utils.*
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import java.security.Key
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AboutUsActivity : BaseActivity(), AboutUsView {


    /**
     * Created in init, so it is only usable after onCreate has run init.
     */
    lateinit var callbackManager: CallbackManager
    private lateinit var mPresenter: AboutUsPresenterImpl
    private lateinit var loadingDialog: DialogPlus

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, AboutUsActivity::class.java)
        }
    }

    /**
     * Native functions that are resolved from the library loaded in onCreate; calling either one
     * before System.loadLibrary runs throws UnsatisfiedLinkError.
     */
    external fun getSecretKey(): String
    external fun getNativeKey(): String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = 4
        setContentView(R.layout.activity_about_us_2)

        // Must run before getSecretKey and getNativeKey are called further down in onCreate.
        System.loadLibrary("keys")
        // The presenter is built first so that mPresenter exists before mPresenter.onCreate runs.
        setUpPresenter()
        mPresenter.onCreate()
        init()
        listener()
        gen()

        SECRET_KEY = getSecretKey()
        val device_id = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID);
        Log.d("test_key", "deviceID = $device_id")
        // The plaintext is the native key followed by ANDROID_ID, so the resulting AUTHORIZATION
        // differs on each device.
        encrypt(getNativeKey() +device_id,getSecretKey())

    }

    /**
     * Logs a Base64 SHA digest for each signing certificate. Any failure is only logged, so
     * onCreate carries on.
     */
    private fun gen(){
        try {
            val info: PackageInfo = this.packageManager.getPackageInfo(this.packageName, PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKey = String(android.util.Base64.encode(md.digest(), 0),charset = Charsets.UTF_8)
                Log.d("generate", "printHashKey() Hash Key: $hashKey")
            }
        } catch (e: NoSuchAlgorithmException) {
            Log.d("generate", "printHashKey()", e)
        } catch (e: java.lang.Exception) {
            Log.d("generate", "printHashKey()", e)
        }

    }

    // Builds the authorization value: AES-encrypts the pass key and stores it hex-encoded.
    private fun encrypt(passKey:String,myKey:String){
        // The key bytes come straight from the string, and AES accepts only 16, 24 or 32 bytes;
        // any other length makes init throw.
        val key: Key = SecretKeySpec(myKey.toByteArray(),"AES")
        // ECB with PKCS5 padding rounds up to whole 16-byte blocks, so a 20-byte input becomes 32
        // bytes and then 64 hex characters.
        val ci = Cipher.getInstance("AES/ECB/PKCS5PADDING")
        ci.init(Cipher.ENCRYPT_MODE, key)
        val s = ci.doFinal(passKey.toByteArray())
        val hex = Hex.bytesToStringLowercase(s)
        Log.d("test_key", "hex generated")

        AUTHORIZATION=hex

        // Round-trips the hex through decrypt with the same key, so a key that cannot reverse the
        // value throws during onCreate.
        decrypt(hex,getSecretKey())


    }
    private fun decrypt(passKey:String,myKey:String){
        val key: Key = SecretKeySpec(myKey.toByteArray(),"AES")
        val ci = Cipher.getInstance("AES/ECB/PKCS5PADDING")
        ci.init(Cipher.DECRYPT_MODE, key)
        // The decrypted bytes are dropped; reaching the log line only shows that doFinal did not
        // throw on the key or the padding.
        ci.doFinal(Hex.stringToBytes(passKey))
        Log.d("test_key", "decrypt ok")
    }




    private fun setUpPresenter() {
        mPresenter = AboutUsPresenterImpl()
        mPresenter.initPresenter(this)
    }

    private fun init() {
        callbackManager = CallbackManager.Factory.create()


// When no language is saved the default is "my". Any value other than "en" picks the about_us
// image.
LANGUAGE = getSharedPreferences("preference_language_db", Context.MODE_PRIVATE).getString("preference_language_data","my").toString()
        Log.d("test_error","lan = $LANGUAGE")
        if (LANGUAGE == "en") {
            Log.d("test_data" , "en")
            Glide.with(this)
                    .load(R.drawable.about_eng)
                    .into(findViewById<ImageView>(R.id.iv_logo))
        } else {
            Log.d("test_data" , "mm")
            Glide.with(this)
                    .load(R.drawable.about_us)
                    .into(findViewById<ImageView>(R.id.iv_logo))
        }

        changeLanguage(LANGUAGE)
        Log.d("test_data" , "userID = $USER_ID")

    }

    private fun listener() {
        findViewById<TextView>(R.id.tv_skip).setOnClickListener {
            checkLogin()
        }
    }

    /**
     * Copies the saved profile into shared globals and then routes the user. The ID default 20120
     * marks that no user ID is stored.
     */
    private fun checkLogin() {
        val userPreference = getSharedPreferences("preference_user_db", Context.MODE_PRIVATE)
        TOKEN = userPreference.getString("preference_user_token", "").toString()
        USER_ID = userPreference.getInt("preference_user_id", 20120)
        USER_NAME = userPreference.getString("preference_user_name", "").toString()
        USER_EMAIL = userPreference.getString("preference_user_email", "").toString()
        USER_PHONE = userPreference.getString("preference_user_phone", "").toString()
        USER_PROFILE = userPreference.getString("preference_user_profile", "").toString()
        USER_DESCRIBE_NAME = userPreference.getString("preference_user_describe_name", "").toString()

        val USER_EXPIRE = userPreference.getString("preference_expire", "").toString()
        // clear() removes every saved key, so the next launch also finds no user and starts as a
        // guest.
        if (USER_ID == 20120 || USER_EXPIRE == "") {
            userPreference.edit().clear().apply()
            guest = true
            Log.d("test_change", "else")
            startActivity(UserMainActivity.newIntent(this@AboutUsActivity, true))
            finish()
        } else {

            guest = false
            IS_FB_USER = userPreference.getBoolean("preference_fb_user", false)

            // The expiry is compared as a string. Because the fixed, zero-padded yyyy-MM-dd
            // HH:mm:ss format orders characters the same way as time, a later moment gives a
            // larger string.
            val currentDT = Calendar.getInstance().time
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val current = dateFormat.format(currentDT)
            Log.d("test_change", "currentDate = $current")
            Log.d("test_change", "expireDate = $USER_EXPIRE")
            when {
                current.compareTo(USER_EXPIRE) > 0 -> {
                    Log.d("test_err", "> expire")
                    userPreference.edit().clear().apply()
                    guest = true
                    startActivity(UserMainActivity.newIntent(this@AboutUsActivity, true))
                    finish()
                }
                // A current time equal to the expiry is treated the same as one past it.
                current.compareTo(USER_EXPIRE) == 0 -> {
                    Log.d("test_err", "== expire")
                    userPreference.edit().clear().apply()
                    guest = true
                    startActivity(UserMainActivity.newIntent(this@AboutUsActivity, true))
                    finish()
                }
                else -> {
                    // Only an expiry strictly in the future keeps the member session.
                    Log.d("test_err", "< not expire")
                    guest = false
                    startActivity(UserMainActivity.newIntent(this@AboutUsActivity, false))
                    finish()
                }
            }
        }
    }

    /**
     * Asks the Graph API for the listed fields. In the callback it stores the name and picture URL
     * in the globals before opening the member screen. getString throws if a field is absent, so
     * navigation happens only when every read field is present.
     */
    private fun getUserProfile(accessToken: AccessToken) {
        val request = GraphRequest.newMeRequest(accessToken) { json, graphResponse ->
            Log.d("test_data" , "json = ${json}")
            Log.d("test_data" , "id = ${json.getString("id")}")
            Log.d("test_data", "name = ${json.getString("name")}")

            Log.d("test_data" , "firstName = ${json.getString("first_name")}")
            Log.d("test_data" , "lastName = ${json.getString("last_name")}")
            Log.d("test_data" , "url = ${json.getJSONObject("picture").getJSONObject("data").getString("url")}")
            USER_NAME = json.getString("name")
            USER_PROFILE = json.getJSONObject("picture").getJSONObject("data").getString("url")
            Log.d("test_data" , "uName = ${USER_NAME}")
            Log.d("test_data" , "uProfile = ${USER_PROFILE}")
            startActivity(UserMainActivity.newIntent(this@AboutUsActivity, false))
            finish()
        }
        val parameters = Bundle()
        parameters.putString("fields", "id, name, first_name, last_name, gender, link, picture")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Must be called before showLoadingDialog or hideLoadingDialog because loadingDialog is
     * lateinit. The dialog cannot be cancelled, so it stays up until hideLoadingDialog runs.
     */
    override fun setUpLoadingDialog() {
        loadingDialog = DialogPlus.newDialog(this)
                .setContentHolder(ViewHolder(R.layout.dialog_loading))
                .setGravity(Gravity.CENTER)
                .setMargin(250, 0, 250, 0)
                .setContentBackgroundResource(android.R.color.transparent)
                .setCancelable(false)
                .create()
    }


    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }



    /**
     * isForceUpdate is matched against the text "true". Only then is cancel hidden, which leaves
     * the update button as the only control and no way to close the dialog.
     */
    private fun versionDialog(isForceUpdate:String,link:String) {
        val exitDialog = DialogPlus.newDialog(this)
                .setContentHolder(ViewHolder(R.layout.logout_dialog))
                .setGravity(Gravity.CENTER)
                .setMargin(0, 0, 0, 0)
                .setContentBackgroundResource(android.R.color.transparent)
                .setCancelable(false)
                .create()

        val btnExit = exitDialog.findViewById(R.id.btn_exit) as TextView
        val tvTitle = exitDialog.findViewById(R.id.tv_title) as TextView
        val tvContent = exitDialog.findViewById(R.id.tv_message) as TextView
        val tvCancle: View = exitDialog.findViewById(R.id.tv_cancel)
        tvTitle.text=getString(R.string.version_update)
        tvContent.text=getString(R.string.version_update_message)
        btnExit.text=getString(R.string.update_version)
        tvCancle.visibility=if (isForceUpdate=="true")View.GONE else View.VISIBLE
        btnExit.setOnClickListener {
            // The dialog stays open after the link is launched, so it is still showing when the
            // user returns to the app.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }

        // Cancelling dismisses the dialog and then continues with the normal login routing.
        tvCancle.setOnClickListener {
            exitDialog.dismiss()
            checkLogin()
        }
        Log.d("test_version","show")
        exitDialog.show()

    }

    override fun authResponse(authResponse: AuthResponse) {
        // Only the exact message "success" moves on to login routing. Any other message is shown
        // as a toast and the user stays on this screen.
        if (authResponse.message == "success"){
            checkLogin()
        }else{
            Toast.makeText(this,authResponse.message,Toast.LENGTH_SHORT).show()
        }


    }

    override fun versionResponse(versionResponse: VersionResponse) {
        Log.d("test_version", "currentVersion = 1.5 and latestVersion = ${versionResponse.android_version}")
        if ("1.5".toDouble() <versionResponse.android_version.toDouble()){
            Log.d("test_version","<")
            versionDialog(versionResponse.is_android_force_update,versionResponse.android_link)
        }else{
            Log.d("test_version",">=")
        }
    }

    /**
     * Shows presenter errors briefly without changing the screen.
     */
    override fun showErrorMessage(message: String) {
        Toast.makeText(this,message, Toast.LENGTH_SHORT).show()
    }

    private fun changeLanguage(lan:String){
    }
}
