/*
 * Collects a security question and answer as the last step of sign-up, then registers and logs the
 * user in through the presenter. The presenter is created and bound before its onCreate is
 * forwarded, and this class never calls init, setUpAdapter, setUpLoadingDialog or listener itself.
 * Adapter callbacks store the chosen question and typed answer, and the submit button encrypts
 * them along with the module-level user fields and sends a RegisterVO. A successful registration
 * starts a login with the same email and password. A successful login saves the session to shared
 * preferences and module-level values, opens the main screen and closes the task's earlier
 * activities.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaldato.portal.R
import com.zaldato.portal.adapter.QuestionListAdapter
import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.data.vos.RegisterVO
import com.zaldato.portal.delegate.QuestionListDelegate
import com.zaldato.portal.mvp.presenter.QuestionListPresenterImpl
import com.zaldato.portal.mvp.view.QuestionListView
import com.zaldato.portal.network.response.LoginResponse
import com.zaldato.portal.network.response.RegisterResponse
import com.zaldato.portal.utils.CODE_TOKEN
import com.zaldato.portal.utils.IS_FB_USER
import com.zaldato.portal.utils.SECRET_KEY
import com.zaldato.portal.utils.TOKEN
import com.zaldato.portal.utils.USER_DESCRIBE_NAME
import com.zaldato.portal.utils.USER_EMAIL
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.USER_NAME
import com.zaldato.portal.utils.USER_PASSWORD
import com.zaldato.portal.utils.USER_PHONE
import com.zaldato.portal.utils.encrypt
import com.zaldato.portal.utils.guest
import com.zaldato.portal.utils.showErrorDialog
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import kotlinx.android.synthetic.main.activity_question_list.*

import java.util.ArrayList

class QuestionListActivity : BaseActivity(), QuestionListView, QuestionListDelegate {

    private lateinit var mPresenter: QuestionListPresenterImpl
    private lateinit var mAdapter: QuestionListAdapter

    private lateinit var loadingDialog: DialogPlus

    private lateinit var questionList: ArrayList<String>

    /**
     * Both are set by onTextAnswer, and submit does nothing while answer is still empty.
     */
    private var question = ""
    private var answer = ""

    companion object {
        private const val QUESTION_LIST = "question_list"

        fun newIntent(context: Context, questionList: ArrayList<String>): Intent {
            val intent = Intent(context, QuestionListActivity::class.java)
            intent.putStringArrayListExtra(QUESTION_LIST, questionList)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_list)
        // mPresenter is lateinit, so it must be built and bound to this view before onCreate is
        // passed on.
        setUpPresenter()
        mPresenter.onCreate()
    }

    private fun setUpPresenter() {
        mPresenter = QuestionListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // The !! throws if the activity was started without the list that newIntent supplies.
        questionList = intent.getStringArrayListExtra(QUESTION_LIST)!!
        tv_toolbar_title.text = getString(R.string.register)
    }

    override fun setUpAdapter() {
        mAdapter = QuestionListAdapter(this, this)
        rv_question_list.layoutManager = LinearLayoutManager(this)
        rv_question_list.adapter = mAdapter

        mAdapter.setData(questionList)
    }

    override fun setUpLoadingDialog() {
        // The loader is centered, cannot be cancelled by the user and is narrowed by 250-pixel
        // side margins; its tv_message text is made visible.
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
        iv_toolbar_back.setOnClickListener {
            onBackPressed()
        }

        btn_submit.setOnClickListener {

            // With an empty answer the tap is ignored silently, and question can still be empty if
            // onTextAnswer never supplied one.
            if (answer.isNotEmpty()) {
                val android_id = Settings.Secure.getString(
                    this.contentResolver,
                    Settings.Secure.ANDROID_ID
                )

                // Every field except the empty string and CODE_TOKEN goes through encrypt with
                // SECRET_KEY. The password, names, email and phone come from module-level values,
                // and android_id is the device's secure setting.
                val regVO = RegisterVO(
                    encrypt(USER_PASSWORD, SECRET_KEY),
                    encrypt(USER_DESCRIBE_NAME, SECRET_KEY),
                    encrypt(USER_EMAIL, SECRET_KEY),
                    encrypt(USER_NAME, SECRET_KEY),
                    "",
                    encrypt(android_id, SECRET_KEY),
                    encrypt(USER_PHONE, SECRET_KEY),
                    encrypt(question, SECRET_KEY),
                    encrypt(answer, SECRET_KEY),
                    CODE_TOKEN

                )
                mPresenter.register(regVO)
                // The loader stays on screen until dataResponse handles the reply.
                loadingDialog.show()
            }

        }
    }

    private fun saveData(loginResponse: LoginResponse) {
        // USER_ID and TOKEN are updated first, so the token written below is the same one held in
        // memory.
        USER_ID = loginResponse.user.userid
        TOKEN = loginResponse.token

        // Each value is written with its own edit and apply into the private preference_user_db
        // file, and the Facebook flag is stored as false on this path.
        val sharedPrefs = getSharedPreferences("preference_user_db", Context.MODE_PRIVATE)

        sharedPrefs.edit().putString("preference_user_token", TOKEN).apply()
        sharedPrefs.edit().putString("preference_user_name", USER_NAME).apply()
        sharedPrefs.edit().putString("preference_user_describe_name", USER_DESCRIBE_NAME).apply()
        sharedPrefs.edit().putInt("preference_user_id", loginResponse.user.userid).apply()
        sharedPrefs.edit().putString("preference_user_email", USER_EMAIL).apply()
        sharedPrefs.edit().putString("preference_user_phone", USER_PHONE).apply()
        sharedPrefs.edit().putBoolean("preference_fb_user", false).apply()
        sharedPrefs.edit().putString("preference_expire", loginResponse.expireTime).apply()
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        // The isShowing check means dismiss runs only on a dialog that is currently shown.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun dataResponse(registerResponse: RegisterResponse) {
        // Only the string 1 counts as success, and the login then reuses the email and password
        // encrypted the same way as during registration.
        if (registerResponse.status == "1") {
            mPresenter.login(
                LoginVO(
                    encrypt(USER_EMAIL, SECRET_KEY), encrypt(
                        USER_PASSWORD, SECRET_KEY
                    )
                )
            )
            loadingDialog.show()
        } else {
            showErrorDialog(this, registerResponse.message)
            // On failure the error dialog is requested before the loader is dismissed.
            loadingDialog.dismiss()
        }
    }

    override fun loginResponse(loginResponse: LoginResponse) {
        if (loginResponse.status == "1") {
            // The session is saved, the user is marked as neither guest nor Facebook user, and the
            // main screen is started. finishAffinity then closes this activity and the ones below
            // it in the task, so Back does not return to sign-up.
            saveData(loginResponse)

            guest = false
            IS_FB_USER = false
            startActivity(
                UserMainActivity.newIntent(
                    this,
                    false
                )
            )
            this.finishAffinity()
        } else {
            // On a login failure only the error dialog is shown here.
            showErrorDialog(this, loginResponse.message)
        }
    }

    override fun showErrorMessage(message: String) {
        showErrorDialog(this, message)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    /**
     * This refreshes every row, and its position, question and answer arguments are not used.
     */
    override fun onTapQuestion(position: Int, question: String, answer: String) {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Each call overwrites the stored pair, so submit sends whatever the adapter reported last.
     */
    override fun onTextAnswer(position: Int, question: String, answer: String) {
        this.answer = answer
        this.question = question
    }

}
