/*
 * Collects a new password twice, checks it locally, and sends it through the presenter with the
 * shared TOKEN and the encrypted C_CODE, both of which are set outside this class. A submit tap
 * runs checkValidation, builds a ResetPassword4Request and shows a non-cancelable loading dialog,
 * which stays until the presenter calls hideLoadingDialog. Both success callbacks open
 * LoginActivity and call finishAffinity, so back navigation cannot return into the reset flow.
 * Failures show an error dialog and leave the form as it was.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.zaldato.portal.R
import com.zaldato.portal.activity.BaseActivity
import com.zaldato.portal.activity.LoginActivity
import com.zaldato.portal.mvp.presenter.ResetPasswordPresenterImpl
import com.zaldato.portal.mvp.view.ResetPasswordView
import com.zaldato.portal.network.request.ResetPassword4Request
import com.zaldato.portal.network.response.ResetPassword4Response
import com.zaldato.portal.network.response.ResetPasswordResponse
import com.zaldato.portal.utils.C_CODE
import com.zaldato.portal.utils.SECRET_KEY
import com.zaldato.portal.utils.TOKEN
import com.zaldato.portal.utils.encrypt
import com.zaldato.portal.utils.showErrorDialog
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

class ResetPasswordActivity : BaseActivity(), ResetPasswordView {

    /**
     * Read from the intent in init with its current value 0 as the fallback, so a missing extra
     * leaves it at 0.
     */
    private var userID = 0

    private lateinit var loadingDialog: DialogPlus

    private lateinit var mPresenter: ResetPasswordPresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_reset_password)

        setUpPresenter()
    }

    private fun setUpPresenter() {
        mPresenter = ResetPasswordPresenterImpl()
        mPresenter.initPresenter(this)

        mPresenter.onCreate()
    }

    override fun init() {
        userID = intent.getIntExtra(USER_ID, userID)
        findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.forget_password)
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

    override fun listener() {
        findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            if (checkValidation()) {
                mPresenter.resetPassword4(
                    ResetPassword4Request(
                    TOKEN, encrypt(C_CODE, SECRET_KEY), encrypt(findViewById<EditText>(R.id.et_re_enter_password).text.toString(),
                        SECRET_KEY)
                ))

                loadingDialog.show()
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one field shows an error at a
     * time. A 7-character password fails the length check even when both fields match, while an
     * 8-character one moves on to the match check.
     */
    private fun checkValidation(): Boolean {

        when {
            // length() counts the characters in the field, so exactly 8 characters passes.
            findViewById<EditText>(R.id.et_password).length() < 8 -> {
                findViewById<EditText>(R.id.et_password).error = getString(R.string.require_at_least_8_length_register)
                return false
            }
            // The comparison is exact, so a difference in case or an extra space fails it.
            findViewById<EditText>(R.id.et_re_enter_password).text.toString() != findViewById<EditText>(R.id.et_password).text.toString() -> {
                findViewById<EditText>(R.id.et_re_enter_password).error = getString(R.string.require_same_password)
                return false
            }
            else -> return true
        }
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        if (loadingDialog.isShowing)
            loadingDialog.dismiss()
    }

    /**
     * Follows the same success path as resetPassword4Response. finishAffinity closes this activity
     * and those below it in the task that share its affinity, leaving LoginActivity as the visible
     * screen.
     */
    override fun dataResponse(resetPasswordResponse: ResetPasswordResponse) {
        if (resetPasswordResponse.status == "1") {
            Toast.makeText(this, resetPasswordResponse.message, Toast.LENGTH_LONG).show()
            startActivity(LoginActivity.newIntent(this))
            finishAffinity()
        } else {
            showErrorDialog(this, resetPasswordResponse.message)
        }
    }

    override fun resetPassword4Response(resetPassword4Response: ResetPassword4Response) {
        if (resetPassword4Response.status == "1") {
            Toast.makeText(this, resetPassword4Response.message, Toast.LENGTH_SHORT).show()
            startActivity(LoginActivity.newIntent(this))
            finishAffinity()
        } else {
            showErrorDialog(this, resetPassword4Response.message)
        }
    }

    override fun showErrorMessage(message: String) {
        showErrorDialog(this, message)
    }

    companion object {
        private const val USER_ID = "user_id"

        /**
         * Only the user ID travels as an extra; the token and code come from the shared values
         * instead.
         */
        fun newIntent(context: Context, userID: Int): Intent {
            val intent = Intent(context, ResetPasswordActivity::class.java)
            intent.putExtra(USER_ID, userID)
            return intent
        }
    }

}
