/*
 * Shows a screen where the user types a verification code, then routes on the intent extras. When
 * the expected code extra is empty, the typed code goes to the server through the presenter as a
 * reset-password step. Otherwise it is compared locally and leads to an email change, the question
 * list screen, or the reset password screen. Presenter results come back through the
 * EditEmailListView callbacks, which read and write the shared USER_ID, USER_EMAIL, C_EMAIL,
 * C_CODE and TOKEN values. A separate path goes password dialog, then login, then on success a
 * profile update carrying the old password.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.zaldato.portal.R
import com.zaldato.portal.data.vos.EditProfileVO
import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.fragment.ResetPasswordActivity
import com.zaldato.portal.mvp.presenter.EditEmailPresenterImpl
import com.zaldato.portal.mvp.view.EditEmailListView
import com.zaldato.portal.network.request.ResetPassword3Request
import com.zaldato.portal.network.response.EditProfileResponse
import com.zaldato.portal.network.response.LoginResponse
import com.zaldato.portal.network.response.ResetPassword3Response
import com.zaldato.portal.utils.C_CODE
import com.zaldato.portal.utils.C_EMAIL
import com.zaldato.portal.utils.SECRET_KEY
import com.zaldato.portal.utils.TOKEN
import com.zaldato.portal.utils.USER_EMAIL
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.encrypt
import com.zaldato.portal.utils.showErrorDialog
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.android.synthetic.main.activity_verification.*

import java.util.ArrayList

class VerificationActivity : BaseActivity(), EditEmailListView {
    /**
     * Stays 0 unless the intent supplies a user id, and is passed on unchanged to
     * ResetPasswordActivity.
     */
    private var userID = 0
    /**
     * Set only by the password dialog, then reused in loginResponse to build the profile update
     * after a successful login.
     */
    private var oldPassword = ""
    private lateinit var mPresenter: EditEmailPresenterImpl
    /**
     * An empty string here switches the verify button to server-side checking; any other value is
     * the code to match locally.
     */
    private lateinit var verificationCode: String
    private lateinit var from: String
    private lateinit var questionList: ArrayList<String>
    private lateinit var loadingDialog: DialogPlus
    private lateinit var type: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification)
        // The presenter must exist before mPresenter.onCreate runs, and init must run before
        // setUpToolbar, because setUpToolbar reads the lateinit from.
        setUpPresenter()
        mPresenter.onCreate()
        init()
        setUpToolbar()
        listener()
    }

    private fun setUpToolbar() {
        tv_toolbar_title.text = from
    }

    private fun setUpPresenter() {
        mPresenter = EditEmailPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // All four string extras must be present, as newIntent always puts them; a missing one
        // makes the cast throw.
        from = intent.getStringExtra(FROM) as String
        verificationCode = intent.getStringExtra(VERIFICATION_CODE) as String
        questionList = intent.getStringArrayListExtra(QUESTION_LIST) as ArrayList<String>
        type = intent.getStringExtra(TYPE) as String
        userID = intent.getIntExtra(USER_ID_, 0)

        // setUpToolbar runs right after this and replaces the title with from, so this text does
        // not stay on screen.
        tv_toolbar_title.text = getString(R.string.register)
    }

    override fun setUpLoadingDialog() {
        // Every later show call needs this dialog built first, since loadingDialog is lateinit and
        // throws if read before assignment.
        loadingDialog = DialogPlus.newDialog(this@VerificationActivity)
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
        // Dismissing only when showing lets this be called even if no request is in flight.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    override fun editEmailResponse(editProfileResponse: EditProfileResponse) {
        // A status of "1" means success: the new email in C_EMAIL becomes USER_EMAIL and is saved
        // to preferences. finishAffinity then clears the task stack so back does not return to the
        // verification flow.
        if (editProfileResponse.status == "1") {
            Toast.makeText(this, editProfileResponse.message, Toast.LENGTH_SHORT).show()
            USER_EMAIL = C_EMAIL
            val sharedPref = getSharedPreferences("preference_user_db", Context.MODE_PRIVATE)
            sharedPref.edit().putString("preference_user_email", USER_EMAIL).apply()
            startActivity(UserMainActivity.newIntent(this, false))
            finishAffinity()
        } else {
            showErrorDialog(this, editProfileResponse.message)
        }
    }

    override fun resetPassword3Response(resetPassword3Response: ResetPassword3Response) {
        if (resetPassword3Response.status == "1") {
            Toast.makeText(this, resetPassword3Response.message, Toast.LENGTH_SHORT).show()
            // Keeps the code the server just accepted in C_CODE, for use after
            // ResetPasswordActivity opens.
            C_CODE = et_verification_code.text.toString()
            startActivity(ResetPasswordActivity.newIntent(this, userID))
        } else {
            showErrorDialog(this, resetPassword3Response.message)
        }
    }

    override fun loginResponse(loginResponse: LoginResponse) {
        // The toast shows for both success and failure, and nothing more happens unless status is
        // "1".
        Toast.makeText(this, loginResponse.message, Toast.LENGTH_SHORT).show()
        if (loginResponse.status == "1") {
            // Sends the user id, the password confirmed by login and the new email; every other
            // field is an encrypted empty string.
            val editProfileVO = EditProfileVO(
                encrypt(USER_ID.toString(), SECRET_KEY),
                encrypt(oldPassword, SECRET_KEY),
                encrypt("", SECRET_KEY),
                encrypt(C_EMAIL, SECRET_KEY),
                encrypt("", SECRET_KEY),
                encrypt("", SECRET_KEY),
                encrypt("", SECRET_KEY),
                encrypt("", SECRET_KEY),
                encrypt("", SECRET_KEY),
                encrypt("", SECRET_KEY)
            )
            mPresenter.editProfile(editProfileVO)
            loadingDialog.show()
        }
    }

    override fun showErrorMessage(message: String) {
        showErrorDialog(this, message)
    }

    private fun callPasswordDialog() {
        val dialog: DialogPlus = DialogPlus.newDialog(this@VerificationActivity)
            .setContentHolder(ViewHolder(R.layout.password_dialog))
            .setGravity(Gravity.CENTER)
            .setMargin(0, 0, 0, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
        val etOldPassword = dialog.findViewById(R.id.et_old_password) as EditText
        val btnSubmit = dialog.findViewById(R.id.btn_ok) as Button
        btnSubmit.setOnClickListener {
            // For example, a 7-character entry only sets the field error and leaves the dialog
            // open, while 8 or more logs in with USER_EMAIL and the typed password.
            if (etOldPassword.text.length >= 8) {
                oldPassword = etOldPassword.text.toString()
                mPresenter.login(LoginVO(encrypt(USER_EMAIL, SECRET_KEY), encrypt(oldPassword, SECRET_KEY)))
                dialog.dismiss()
                loadingDialog.show()
            } else {
                etOldPassword.error = getString(R.string.require_at_least_8_length_register)
            }
        }
        dialog.show()
    }

    private fun listener() {
        iv_toolbar_back.setOnClickListener {
            onBackPressed()
        }

        btn_verify.setOnClickListener {
            // An empty entry is ignored with no message.
            if (et_verification_code.text.toString().isNotEmpty()) {
                // Server path: the session TOKEN and the encrypted typed code are sent, and the
                // reply arrives in resetPassword3Response.
                if (verificationCode == "") {
                    mPresenter.resetPassword3Request(
                        ResetPassword3Request(TOKEN, encrypt(et_verification_code?.text.toString(), SECRET_KEY))
                    )
                    loadingDialog.show()
                } else {
                    // An exact, case-sensitive match is required, so "1234 " does not equal
                    // "1234".
                    if (et_verification_code?.text!!.toString() == verificationCode) {
                        if (type == "register") {
                            // Email change uses the same profile update as loginResponse but with
                            // an empty old password, and its sixth field is a plain empty string
                            // rather than an encrypted one.
                            if (from == getString(R.string.change_email)) {
                                val editProfileVO = EditProfileVO(
                                    encrypt(USER_ID.toString(), SECRET_KEY),
                                    encrypt("", SECRET_KEY),
                                    encrypt("", SECRET_KEY),
                                    encrypt(C_EMAIL, SECRET_KEY),
                                    encrypt("", SECRET_KEY),
                                    "",
                                    encrypt("", SECRET_KEY),
                                    encrypt("", SECRET_KEY),
                                    encrypt("", SECRET_KEY),
                                    encrypt("", SECRET_KEY)
                                )
                                mPresenter.editProfile(editProfileVO)
                                loadingDialog.show()
                            } else
                                startActivity(QuestionListActivity.newIntent(this, questionList))
                        } else {
                            // For non-register types, only the forget password title opens the
                            // reset screen; any other title does nothing after a correct code.
                            if (from == getString(R.string.forget_password)) {
                                startActivity(ResetPasswordActivity.newIntent(this, userID))
                            }
                        }
                    } else {
                        showErrorDialog(this, getString(R.string.your_verification_code_is_wrong))
                    }
                }
            }
        }
    }

    companion object {
        private const val VERIFICATION_CODE = "verification_code"
        private const val FROM = "from"
        private const val QUESTION_LIST = "question_list"
        private const val TYPE = "type"
        private const val USER_ID_ = "user_id"

        /**
         * Puts every extra that init reads; pass an empty verificationCode to make the screen
         * verify on the server.
         */
        fun newIntent(context: Context, from: String, verificationCode: String, questionList: ArrayList<String>, type: String, userID: Int): Intent {
            val intent = Intent(context, VerificationActivity::class.java)
            intent.putExtra(VERIFICATION_CODE, verificationCode)
            intent.putExtra(FROM, from)
            intent.putStringArrayListExtra(QUESTION_LIST, questionList)
            intent.putExtra(TYPE, type)
            intent.putExtra(USER_ID_, userID)
            return intent
        }
    }
}
