/*
 * Drives an email-check screen that either starts a change-email check or a password reset,
 * depending on the mode passed in through newFragment. A click on Next checks connectivity and the
 * email format, then calls the presenter and shows a modal loading dialog. The presenter answers
 * through dataResponse, resetPassword1Response or showErrorMessage, which store the typed email in
 * the shared C_EMAIL value and open the next activity, or show an error. The presenter is built in
 * onCreateView, so it exists before any presenter callback or onViewCreated reaches it.
 */
package com.zaldato.portal.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.zaldato.portal.R
import com.zaldato.portal.activity.VerificationActivity
import com.zaldato.portal.mvp.presenter.CheckEmailPresenterImpl
import com.zaldato.portal.mvp.view.CheckEmailView
import com.zaldato.portal.network.request.QuestionRequest
import com.zaldato.portal.network.response.QuestionListResponse
import com.zaldato.portal.network.response.ResetPassword1Response
import com.zaldato.portal.utils.C_EMAIL
import com.zaldato.portal.utils.SECRET_KEY
import com.zaldato.portal.utils.USER_EMAIL
import com.zaldato.portal.utils.checkNetwork
import com.zaldato.portal.utils.decrypt
import com.zaldato.portal.utils.encrypt
import com.zaldato.portal.utils.showErrorDialog
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.android.synthetic.main.fragment_check_email.*

import java.util.ArrayList

class CheckEmailFragment : BaseFragment(),CheckEmailView {

    companion object {
        const val FROM = "from"
        /**
         * Stores the mode under the literal key "from", which equals FROM, so init can read it
         * back; the click handler and dataResponse compare it with the change_email and
         * forget_password strings to choose a branch.
         */
        fun newFragment(from : String) : Fragment {
            val fragment = CheckEmailFragment()
            val bundle = Bundle()
            bundle.putString("from", from)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mPresenter : CheckEmailPresenterImpl
    private lateinit var loadingDialog : DialogPlus
    /**
     * Set only in init; reading it before init runs throws, because it is lateinit.
     */
    private lateinit var from : String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_check_email,container,false)
        // Must run before mPresenter.onCreateView, since mPresenter is lateinit and unset until
        // here.
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpPresenter(){
        mPresenter = CheckEmailPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // arguments!! throws if the fragment was made without newFragment; a missing key yields
        // "", which matches no mode string, so a click then goes to the password-reset branch.
        from = arguments!!.getString(FROM,"")
    }

    override fun setUpLoadingDialog() {
        // Not cancelable, so the user cannot dismiss it with Back; only hideLoadingDialog closes
        // it.
        loadingDialog = DialogPlus.newDialog(activity)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250,0,250,0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    override fun listener() {
        btn_next.setOnClickListener {
            // Checks run in order: connectivity first, then email format; if either fails, no
            // request is sent and the loading dialog stays hidden.
            if (!checkNetwork(requireContext())){
                showErrorDialog(requireContext(),getString(R.string.no_internet_connection))
            }else if (!Patterns.EMAIL_ADDRESS.matcher(et_email.text.toString()).matches()){
                et_email.error = getString(R.string.enter_valid_email_address)
            }else if (from == getString(R.string.change_email)){
                // Change-email mode: both the email and the purpose word are encrypted with
                // SECRET_KEY, and the other request fields are left empty.
                mPresenter.checkMail(QuestionRequest("","",encrypt(et_email.text.toString(), SECRET_KEY),"",
                    encrypt("change_email", SECRET_KEY)))
                loadingDialog.show()
            }else{
                // Any other mode sends the email unencrypted to the reset call.
                mPresenter.resetPassword1(et_email.text.toString())
                loadingDialog.show()
            }
        }
    }

    override fun showLoadingDialog() = loadingDialog.show()

    override fun hideLoadingDialog() {
        // The isShowing guard makes a second hide call harmless.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    override fun dataResponse(questionListResponse: QuestionListResponse) {
        // Only the status "1" counts as success; anything else shows the server's message.
        if (questionListResponse.status == "1"){
            if (from == getString(R.string.forget_password)){
                // The typed email goes into the shared C_EMAIL before the next activity opens, so
                // later screens can read it.
                C_EMAIL = et_email.text.toString()
                startActivity(QuestionActivity.newIntent(requireContext(),et_email.text.toString(),
                    questionListResponse.questions,questionListResponse.answer,"",questionListResponse.userid))
            }else{
                Log.d("test_data","email $USER_EMAIL")
                C_EMAIL = et_email.text.toString()
                // The returned code is decrypted with the same SECRET_KEY that encrypted the
                // request before it is passed on.
                startActivity(VerificationActivity.newIntent(requireContext(),getString(R.string.change_email),
                    decrypt(questionListResponse.code, SECRET_KEY),questionListResponse.questions,
                    "register",questionListResponse.userid))
            }
        }else{
            showErrorDialog(requireContext(),questionListResponse.message)
        }
    }

    override fun resetPassword1Response(resetPassword1Response: ResetPassword1Response) {
        if (resetPassword1Response.status == "1"){
            Toast.makeText(requireContext(),resetPassword1Response.message,Toast.LENGTH_SHORT).show()
            // The single security question is put into a one-element list to fit
            // QuestionActivity's list parameter; the answer and the extra string are empty, and
            // the user id is 0.
            val answers = ArrayList<String>()
            C_EMAIL = et_email.text.toString()
            answers.add(resetPassword1Response.securityQuestion)
            startActivity(QuestionActivity.newIntent(requireContext(),et_email.text.toString(),answers,"","",0))
        }else{
            showErrorDialog(requireContext(),resetPassword1Response.message)
        }
    }

    override fun showErrorMessage(message: String) {
        // Errors are sorted by substring: "Failed to connect to" opens the maintenance dialog,
        // SSL-abort and peer close or reset messages show the no-internet text, and any other
        // message is shown as is.
        if (message.contains("Failed to connect to")){
            showServershutdownDialog()
        }else if (message.contains("SSL handshake aborted:") ||
            message.contains("Connection closed by peer") ||
            message.contains("Connection reset by peer")){
            showErrorDialog(requireContext(),getString(R.string.no_internet_connection))
        }else{
            showErrorDialog(requireContext(),message)
        }
    }

    /** alert dialog */
    private fun showServershutdownDialog(){
        // Not cancelable and with only an Exit button, whose finishAffinity closes this activity
        // and the ones below it in the same task.
        val builder = AlertDialog.Builder(requireContext())
        builder.setIcon(R.drawable.ic_info_outline_black_24dp)
        builder.setTitle(getString(R.string.server_maintenance))
        builder.setMessage(getString(R.string.server_maintenance_message))
        builder.setPositiveButton(getString(R.string.exit),
            DialogInterface.OnClickListener { dialog, which ->
                requireActivity().finishAffinity()})
        builder.setCancelable(false)
        builder.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its link to this view once the fragment is gone.
        mPresenter.onDestroy()
    }
}
