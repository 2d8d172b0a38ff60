/*
 * Drives the security-question step of password recovery. The intent built by newIntent carries an
 * email, a question list, an answer, a code and a user ID; init copies them into fields and
 * loadData shows the first question. The submit button sends the typed answer through the
 * presenter and shows the loading dialog. The presenter reports back through the QuestionView
 * callbacks. A successful reset response stores its token in the shared TOKEN value, which
 * ResetPasswordActivity later sends, and opens VerificationActivity with the same question list
 * and user ID.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.zaldato.portal.R
import com.zaldato.portal.activity.BaseActivity
import com.zaldato.portal.activity.VerificationActivity
import com.zaldato.portal.mvp.presenter.QuestionPresenterImpl
import com.zaldato.portal.mvp.view.QuestionView
import com.zaldato.portal.network.request.ResetPassword2Request
import com.zaldato.portal.network.response.AnswerQuestionResponse
import com.zaldato.portal.network.response.ResetPassword2Response
import com.zaldato.portal.utils.C_EMAIL
import com.zaldato.portal.utils.TOKEN
import com.zaldato.portal.utils.showErrorDialog
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

class QuestionActivity : BaseActivity(), QuestionView {

    /**
     * Set only by init, so reading any of these lateinit fields before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var email: String
    private lateinit var question: ArrayList<String>
    private lateinit var answer: String
    private lateinit var code: String
    /**
     * Stays 0 when the intent has no user_id extra, because getIntExtra falls back to the default
     * given in init.
     */
    private var userID: Int = 0

    // dialog
    private lateinit var loadingDialog: DialogPlus

    private lateinit var mPresenter: QuestionPresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated before the presenter is set up, so the findViewById calls in
        // loadData and listener have views to find whenever they run after this point.
        setContentView(R.layout.fragment_question)

        setUpPresenter()
    }

    private fun setUpPresenter() {
        mPresenter = QuestionPresenterImpl()
        mPresenter.initPresenter(this)

        mPresenter.onCreate()
    }

    override fun init() {
        // The casts to non-null types throw if an extra is absent, so the activity has to be
        // started from an intent built by newIntent.
        email = intent.getStringExtra(EMAIL) as String
        question = intent.getStringArrayListExtra(QUESTION) as ArrayList<String>
        answer = intent.getStringExtra(ANSWER) as String
        code = intent.getStringExtra(CODE) as String
        userID = intent.getIntExtra(USER_ID, 0)
    }

    override fun setUpLoadingDialog() {
        loadingDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    override fun loadData() {
        findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.forget_password)

        // An empty list leaves the question label at its layout text. With several questions, only
        // index 0 is shown.
        if (question.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_question).text = question[0]
        }

    }

    override fun listener() {
        findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // A blank answer is ignored with no message. Only non-empty input sends a request and
            // shows the loading dialog, which is not cancelable and stays until hideLoadingDialog
            // dismisses it.
            if (findViewById<EditText>(R.id.et_answer).text.isNotEmpty()) {
                mPresenter.resetPassword2Request(
                    ResetPassword2Request(
                    C_EMAIL, findViewById<EditText>(R.id.et_answer).text.toString()
                ))


                loadingDialog.show()
            }
        }
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        // The isShowing check makes a second hide call do nothing once the dialog is already gone.
        if (loadingDialog.isShowing)
            loadingDialog.dismiss()
    }

    override fun answerQuestionResponse(answerQuestionResponse: AnswerQuestionResponse) {
        // Status is compared as a string: only exactly "1" proceeds, and every other value goes to
        // the error dialog.
        if (answerQuestionResponse.status == "1") {
            Toast.makeText(this, answerQuestionResponse.message, Toast.LENGTH_SHORT).show()
            // Passes the code carried by the response, not the code field read from the intent,
            // along with the stored question list and userID.
            startActivity(VerificationActivity.newIntent(this, getString(R.string.forget_password), answerQuestionResponse.code, question, "forget", userID))
        } else {
            showErrorDialog(this, answerQuestionResponse.message)
        }
    }

    override fun resetPassword2Response(resetPassword2Response: ResetPassword2Response) {
        if (resetPassword2Response.status == "1") {
            Toast.makeText(this, resetPassword2Response.message.toString(), Toast.LENGTH_SHORT).show()
            // Stores the token in the shared TOKEN value before navigating; ResetPasswordActivity
            // reads TOKEN when it builds its reset request.
            TOKEN = resetPassword2Response.token
            // Unlike answerQuestionResponse, this path passes an empty string as the code.
            startActivity(VerificationActivity.newIntent(this, getString(R.string.forget_password), "", question, "forget", userID))
        } else {
            showErrorDialog(this, resetPassword2Response.message)
        }
    }

    override fun showErrorMessage(message: String) {
        showErrorDialog(this, message)
    }

    companion object {

        private const val EMAIL = "email"
        private const val QUESTION = "question"
        private const val ANSWER = "answer"
        private const val CODE = "code"
        private const val USER_ID = "user_id"

        /**
         * Keys written here are the ones init reads back, so an intent from this method satisfies
         * init's non-null casts.
         */
        fun newIntent(
            context: Context,
            email: String,
            question: ArrayList<String>,
            answer: String,
            code: String,
            userID: Int
        ): Intent {
            val intent = Intent(context, QuestionActivity::class.java)
            intent.putExtra(EMAIL, email)
            intent.putStringArrayListExtra(QUESTION, question)
            intent.putExtra(ANSWER, answer)
            intent.putExtra(CODE, code)
            intent.putExtra(USER_ID, userID)
            return intent
        }
    }

}
