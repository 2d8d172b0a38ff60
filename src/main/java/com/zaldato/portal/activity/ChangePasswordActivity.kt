/*
 * Shows a password change form. On submit it checks the three fields locally, passes each one
 * through encrypt with SECRET_KEY, and hands the request and TOKEN to ChangePasswordPresenterImpl.
 * It then shows a loading dialog the user cannot cancel. The presenter is created and bound to
 * this view in onCreate before its own onCreate runs. Results come back through ChangePasswordView
 * as dataResponse or showErrorMessage.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.zaldato.portal.R
import com.zaldato.portal.mvp.presenter.ChangePasswordPresenterImpl
import com.zaldato.portal.mvp.view.ChangePasswordView
import com.zaldato.portal.network.request.ChangePasswordRequest
import com.zaldato.portal.network.response.ChangePasswordResponse
import com.zaldato.portal.utils.SECRET_KEY
import com.zaldato.portal.utils.TOKEN
import com.zaldato.portal.utils.encrypt
import com.zaldato.portal.utils.showErrorDialog
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : BaseActivity(), ChangePasswordView {

    // Created in setUpPresenter and bound to this activity as its view. It must exist before
    // mPresenter.onCreate() or any submit.
    private lateinit var mPresenter: ChangePasswordPresenterImpl

    // Built only in setUpLoadingDialog. Because it is lateinit, any show or hide before that
    // throws.
    private lateinit var loadingDialog: DialogPlus

    companion object {
        fun newIntent(context: Context) : Intent = Intent(context, ChangePasswordActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        setUpPresenter()
        // This must follow setUpPresenter, which assigns the lateinit mPresenter. Calling it
        // earlier would throw.
        mPresenter.onCreate()
    }

    private fun setUpPresenter() {
        mPresenter = ChangePasswordPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        tv_toolbar_title.text = getString(R.string.change_password)
    }

    override fun setUpLoadingDialog() {
        // With setCancelable(false), back presses and outside taps do not close it, so it goes
        // away through hideLoadingDialog.
        loadingDialog = DialogPlus
            .newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
        // Makes the tv_message text in the loading layout visible for this screen.
        loadingDialog.findViewById(R.id.tv_message).visibility = View.VISIBLE
    }

    override fun listener() {
        iv_toolbar_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })

        btn_submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // When validation fails, nothing is sent and no dialog appears; the error stays on
                // the first bad field.
                if (checkValidation()) {
                    mPresenter.changePassword(
                        TOKEN,
                        ChangePasswordRequest(
                            encrypt(et_old_password.text.toString(), SECRET_KEY),
                            encrypt(et_new_password.text.toString(), SECRET_KEY),
                            encrypt(et_re_enter_password.text.toString(), SECRET_KEY)
                        )
                    )
                    // The dialog is shown after the request has been handed to the presenter.
                    loadingDialog.show()
                }
            }
        })
    }

    // Checks run in order and stop at the first failure, so only one field gets an error. For
    // example, a 7-character old password marks et_old_password and skips the other checks.
    private fun checkValidation(): Boolean {
        if (et_old_password.length() < 8) {
            et_old_password.error = getString(R.string.require_at_least_8_length_register)
            return false
        }

        if (et_new_password.length() < 8) {
            et_new_password.error = getString(R.string.require_at_least_8_length_register)
            return false
        }

        // The re-entered value has no length check of its own. It must match the new password
        // exactly, so it is also at least 8 characters. For example, "abcdefgh" against "abcdefgH"
        // fails here.
        if (et_re_enter_password.text.toString() != et_new_password.text.toString()) {
            et_re_enter_password.error = getString(R.string.require_same_password)
            return false
        }

        return true
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        // The guard makes this a no-op when the dialog is not showing.
        if (loadingDialog.isShowing) { loadingDialog.dismiss() }
    }

    override fun dataResponse(changePasswordResponse: ChangePasswordResponse) {
        // Only the exact string "1" counts as success, which shows the message and closes the
        // screen. Any other status, such as "0", shows the message in an error dialog and keeps
        // the form open.
        if (changePasswordResponse.status == "1") {
            Toast.makeText(this, changePasswordResponse.message, Toast.LENGTH_LONG).show()
            finish()
        } else {
            showErrorDialog(this, changePasswordResponse.message)
        }
    }

    override fun showErrorMessage(message: String) {
        showErrorDialog(this, message)
    }
}
