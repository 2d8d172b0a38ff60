/*
 * Registration screen that checks a sign-up form, encrypts the entries with SECRET_KEY and sends
 * them through RegisterPresenterImpl as a question-list request. A successful question response
 * puts the form values into shared globals and CODE_TOKEN, then opens VerificationActivity.
 * registerResult saves the user to globals and to the "preference_user_db" preferences, clears
 * guest, and opens UserMainActivity. The lateinit fields are set only in init and
 * setUpLoadingDialog, which nothing here calls, so both must run before checkValidation or
 * saveData.
 */
package com.zaldato.portal.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.mvp.presenter.RegisterPresenterImpl
import com.zaldato.portal.mvp.view.RegisterView
import com.zaldato.portal.network.request.QuestionRequest
import com.zaldato.portal.network.response.QuestionListResponse
import com.zaldato.portal.network.response.RegisterResponse
import com.zaldato.portal.utils.CODE_TOKEN
import com.zaldato.portal.utils.SECRET_KEY
import com.zaldato.portal.utils.USER_DESCRIBE_NAME
import com.zaldato.portal.utils.USER_EMAIL
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.USER_NAME
import com.zaldato.portal.utils.USER_PASSWORD
import com.zaldato.portal.utils.USER_PHONE
import com.zaldato.portal.utils.decrypt
import com.zaldato.portal.utils.encrypt
import com.zaldato.portal.utils.guest
import com.zaldato.portal.utils.showErrorDialog
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseActivity(), RegisterView {

    private lateinit var mPresenter: RegisterPresenterImpl
    // Assigned only in setUpLoadingDialog. checkValidation, showLoadingDialog and
    // hideLoadingDialog throw UninitializedPropertyAccessException if that has not run yet.
    private lateinit var loadingDialog: DialogPlus
    // Assigned in init and used only by saveData.
    private lateinit var sharePreference: SharedPreferences

    companion object {
        /**
         * Request code that onActivityResult matches to tell the image chooser's result apart from
         * other results.
         */
        private const val PICK_IMAGE = 1
        fun newIntent(context: Context): Intent {
            return Intent(context, RegisterActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        // The presenter must exist before mPresenter.onCreate is called; setUpPresenter passes
        // this activity to it as the view.
        setUpPresenter()
        mPresenter.onCreate()
    }

    private fun setUpPresenter() {
        mPresenter = RegisterPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        sharePreference = getSharedPreferences("preference_user_db", Context.MODE_PRIVATE)
        Glide.with(this)
            .load(R.drawable.icon_mnp)
            .into(iv_profile)

    }

    override fun listener() {
        iv_profile.setOnClickListener {
        }
        btn_register.setOnClickListener {
            mPresenter.checkValidation()
        }
        tv_login.setOnClickListener {
            mPresenter.gotoLoginActivity()
        }
    }

    override fun setUpLoadingDialog() {
        loadingDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
        (loadingDialog.findViewById(R.id.tv_message) as TextView).visibility = View.VISIBLE
    }

    override fun checkValidation() {
        // Checks run in order and return at the first failure, so only one field shows an error at
        // a time. The phone field is never checked.
        if (et_user_name.length() < 1) {
            et_user_name.error = getString(R.string.name_require)
            return
        }

        if (et_describe_name.length() < 1) {
            et_describe_name.error = getString(R.string.screen_name_require)
            return
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(et_email.text.toString()).matches()) {
            et_email.error = getString(R.string.valid_email_require)
            return
        }

        // length() counts characters, so "1234567" (7) fails and "12345678" (8) passes.
        if (et_password.length() < 8) {
            et_password.error = getString(R.string.require_at_least_8_length_register)
            return
        }

        if (et_re_enter_password.text.toString() != et_password.text.toString()) {
            et_re_enter_password.error = getString(R.string.require_same_password)
            return
        }

        Log.d("test_data", "before size = ${et_describe_name.text.length}")

        // last() cannot throw here because the check above guarantees at least one character. Only
        // one trailing space is removed, so "Ann  " becomes "Ann ".
        val disName = if(et_describe_name.text.toString().last().toString() == " ") {
            // remove the trailing space
            et_describe_name.text.toString().substring(0,et_describe_name.text.length - 1)
        } else {
            et_describe_name.text.toString()
        }

        Log.d("test_data", "disName = $disName")
        Log.d("test_data", "after size = ${disName.length}")

        // Every value is encrypted with the same key, including the literal action "register". The
        // phone number is not part of the request.
        QuestionRequest(
            encrypt(disName, SECRET_KEY),
            encrypt(et_password.text.toString(), SECRET_KEY),
            encrypt(et_email.text.toString(), SECRET_KEY),
            encrypt(et_user_name.text.toString(), SECRET_KEY),
            encrypt("register", SECRET_KEY)
        )
            .let {
                mPresenter.fetchQuestionList(it)
            }

        // The dialog opens after the request has been handed to the presenter. hideLoadingDialog
        // closes it.
        loadingDialog.show()
    }

    override fun checkNetwork() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means no network at all and counts as disconnected.
        val isConnected: Boolean = activeNetwork?.isConnected == true

        if (isConnected) {
            network_layout.visibility = View.GONE
        } else {
            network_layout.visibility = View.VISIBLE
        }
    }

    override fun selectImage() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The chosen image comes back to onActivityResult tagged with PICK_IMAGE.
        startActivityForResult(Intent.createChooser(intent, "Select Profile"), PICK_IMAGE)
    }

    override fun gotoLoginActivity() {
        startActivity(LoginActivity.newIntent(this))
        // finishAffinity closes this task's activities, so Back does not return to the
        // registration form.
        finishAffinity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick loads an image. data!! assumes that a RESULT_OK intent is
        // present.
        if(requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            Glide.with(this)
                .load(data!!.data)
                .into(iv_profile)
        }
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        // The isShowing guard makes repeated hide calls harmless.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun registerResult(registerResponse: RegisterResponse) {
        Log.d("test_data","success = ${registerResponse.userId}")
        // Status is compared as the string "1". Any other value shows the server's message in an
        // error dialog.
        if(registerResponse.status == "1") {
            Toast.makeText(this, getString(R.string.register_success),Toast.LENGTH_SHORT).show()
            saveData(registerResponse)
            // Marks the session as a registered user before the main screen opens.
            guest = false
            startActivity(UserMainActivity.newIntent(this,false))
            finishAffinity()
        } else {
            showErrorDialog(this, registerResponse.message)
        }
    }

    override fun questionListResponse(questionListResponse: QuestionListResponse) {
        if(questionListResponse.status == "1") {
            // The values are read again from the fields, not taken from the encrypted request.
            // removeSuffix(" ") drops one trailing space, the same trim that checkValidation
            // applies to disName.
            USER_PASSWORD = et_password.text.toString()
            USER_PHONE = et_phone_no.text.toString()
            USER_DESCRIBE_NAME = et_describe_name.text.toString().removeSuffix(" ")
            USER_NAME = et_user_name.text.toString()
            USER_EMAIL = et_email.text.toString()
            // The token is kept in a global for the verification step. The code is decrypted with
            // SECRET_KEY before it is passed to VerificationActivity, together with the "register"
            // mode and 0.
            CODE_TOKEN = questionListResponse.token
            Toast.makeText(this,questionListResponse.message,Toast.LENGTH_SHORT).show()
            startActivity(
                VerificationActivity.newIntent(this,
                    getString(R.string.register),decrypt(questionListResponse.code,SECRET_KEY),questionListResponse.questions,"register",0)
            )
        } else {
            showErrorDialog(this,questionListResponse.message)
        }
    }

    private fun saveData(registerResponse: RegisterResponse) {
        // USER_ID comes from the response. The other globals come from the current form fields.
        USER_ID = registerResponse.userId
        USER_PHONE = et_phone_no.text.toString()
        USER_DESCRIBE_NAME = et_describe_name.text.toString().removeSuffix(" ")
        USER_NAME = et_user_name.text.toString()
        USER_EMAIL = et_email.text.toString()
        // Each put uses its own edit().apply(), and apply writes in the background. The saved
        // values match the globals set above, and preference_fb_user is stored as false.
        sharePreference.edit().putString("preference_user_name", et_user_name.text.toString()).apply()
        sharePreference.edit().putString("preference_user_describe_name", et_describe_name.text.toString().removeSuffix(" ")).apply()
        sharePreference.edit().putInt("preference_user_id", registerResponse.userId).apply()
        sharePreference.edit().putString("preference_user_email", et_email.text.toString()).apply()
        sharePreference.edit().putString("preference_user_phone", et_phone_no.text.toString()).apply()
        sharePreference.edit().putBoolean("preference_fb_user", false).apply()
    }

    override fun showErrorMessage(message: String) {
        // Logs the message and shows the same error dialog that the failed status branches use.
        Log.d("test_data","err = $message")
        showErrorDialog(this,message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's onDestroy runs after the activity's own teardown.
        mPresenter.onDestroy()
    }

}
