/*
 * Shows a feedback form, fills it from stored user details for signed-in users, and sends it
 * through FeedbackPresenterImpl once the fields pass their checks and a reCAPTCHA challenge has
 * passed. Tapping the ll view runs the SafetyNet reCAPTCHA challenge, and its token goes to
 * handleSiteVerify. That method posts the token with SECRET_KEY over the fragment's Volley queue
 * and, on a success reply, sets isHuman. checkValidation reads isHuman, so the challenge must
 * succeed before a submit goes through. The presenter's replies come back through the FeedbackView
 * overrides, which toggle the loading dialog and show or clear the result.
 */
package com.zaldato.portal.fragment

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.zaldato.portal.R
import com.zaldato.portal.mvp.presenter.FeedbackPresenterImpl
import com.zaldato.portal.mvp.view.FeedbackView
import com.zaldato.portal.network.request.FeedbackRequest
import com.zaldato.portal.network.response.FeedbackResponse
import com.zaldato.portal.utils.USER_EMAIL
import com.zaldato.portal.utils.USER_NAME
import com.zaldato.portal.utils.USER_PHONE
import com.zaldato.portal.utils.isGuest
import com.zaldato.portal.utils.serverUrl
import com.zaldato.portal.utils.showErrorDialog
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import org.json.JSONObject
import java.util.HashMap

class FeedbackFragment : BaseFragment(), FeedbackView {

    /**
     * newFragment stores path under the PATH key, and init reads it back with arguments!!, so a
     * fragment created without this factory has null arguments and would throw in init.
     */
    companion object {
        private const val PATH = "path"
        fun newFragment(path: String): Fragment {
            val feedbackFragment = FeedbackFragment()
            val bundle = Bundle()
            bundle.putString(PATH, path)
            feedbackFragment.arguments = bundle
            return feedbackFragment
        }
    }

    private lateinit var loadingDialog: DialogPlus
    private lateinit var mPresenter: FeedbackPresenterImpl
    private lateinit var path: String
    private lateinit var queue: RequestQueue
    /**
     * Set only by handleSiteVerify: true after a success reply, false after a parse or network
     * failure, while a reply with success false leaves it as it was. checkValidation refuses to
     * submit while it is false.
     */
    private var isHuman: Boolean = false
    var SITE_KEY: String = "YOUR_RECAPTCHA_SITE_KEY"
    var SECRET_KEY: String = "YOUR_RECAPTCHA_SECRET_KEY"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_feedback_guest_mode, container, false)
        // The presenter is created and bound first because mPresenter is lateinit and the next
        // call would throw on an uninitialised property.
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new queue is made for each created view and stopped in onDestroyView, and it must
        // exist before handleSiteVerify can add a request.
        queue = Volley.newRequestQueue(context)

        mPresenter.onViewCreated()
    }

    override fun onDestroyView() {
        // handleSiteVerify's callbacks call requireView(), which throws once the view is
        // destroyed, so the queue is stopped together with the view.
        queue.stop()
        super.onDestroyView()
    }

    private fun setUpPresenter() {
        mPresenter = FeedbackPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // A missing PATH key yields the empty string.
        path = arguments!!.getString(PATH, "")
    }

    override fun setUpLoadingDialog() {
        loadingDialog =
            DialogPlus.newDialog(activity).setContentHolder(ViewHolder(R.layout.dialog_loading))
                .setGravity(Gravity.CENTER).setMargin(250, 0, 250, 0)
                .setContentBackgroundResource(android.R.color.transparent).setCancelable(false)
                .create()
    }

    override fun loadData() {
        val tvTitle = requireView().findViewById<TextView>(R.id.tv_title)
        // fromHtml renders the markup held in the feedback_body string instead of showing the tags
        // as text.
        tvTitle.text = Html.fromHtml(getString(R.string.feedback_body))

        // Prefill happens only for non-guests with a stored name. insert(0, …) puts the value
        // before any text already in the field, while setText replaces the contact number
        // outright.
        if (!isGuest()){
            if (USER_NAME.isNotEmpty()){
                requireView().findViewById<EditText>(R.id.et_name).text.insert(0, USER_NAME)
                requireView().findViewById<EditText>(R.id.et_email).text.insert(0, USER_EMAIL)
                requireView().findViewById<EditText>(R.id.et_contact_no).setText(USER_PHONE)
            }
        }
    }

    override fun listener() {
        requireView().findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // checkValidation marks the first failing field and stops there, so nothing is sent
            // and no dialog is shown unless every check, including the human check, passes.
            if (checkValidation()){
                mPresenter.feedback(FeedbackRequest(
                    requireView().findViewById<EditText>(R.id.et_name).text.toString(),
                    requireView().findViewById<EditText>(R.id.et_email).text.toString(),
                    requireView().findViewById<EditText>(R.id.et_contact_no).text.toString(),
                    requireView().findViewById<EditText>(R.id.et_feedback).text.toString()
                ))
                loadingDialog.show()
            }
        }

        requireView().findViewById<View>(R.id.ll).setOnClickListener {
            // Only a non-empty token is passed on to handleSiteVerify. Failures are just logged
            // and leave isHuman unchanged.
            SafetyNet.getClient(context!!).verifyWithRecaptcha(SITE_KEY)
                .addOnSuccessListener { response ->

                    if (response.tokenResult.isNotEmpty()) {
                        handleSiteVerify(response.tokenResult)
                    }

                }.addOnFailureListener { it ->
                    if (it is ApiException) {
                        // getStatusCodeString turns the numeric status into its constant name for
                        // the log.
                        Log.d("test_data", "Error: " + CommonStatusCodes.getStatusCodeString(it.statusCode))
                    } else {
                        Log.d("test_data", "Error: " + it.message)
                    }
                }
        }
    }

    private fun checkValidation(): Boolean {
        // Checks run in the order name, email, feedback, then the human check, and the contact
        // number is not checked. Example: name "Ana" with email "ana@" fails the email pattern, so
        // the email field shows valid_email_require and the feedback field is never checked.
        if (requireView().findViewById<EditText>(R.id.et_name).text.isEmpty()){
            requireView().findViewById<EditText>(R.id.et_name).error = getString(R.string.name_require)
            return false
        }

        if (!(Patterns.EMAIL_ADDRESS.matcher(requireView().findViewById<EditText>(R.id.et_email).text.toString()).matches())){
            requireView().findViewById<EditText>(R.id.et_email).error = getString(R.string.valid_email_require)
            Log.d("test_data", "not mail")
            return false
        }

        if (requireView().findViewById<EditText>(R.id.et_feedback).text.isEmpty()){
            requireView().findViewById<EditText>(R.id.et_feedback).error = getString(R.string.feedback_require)
            return false
        }

        // Blocks submission until handleSiteVerify has recorded a successful verification.
        if (!isHuman) {
            showErrorDialog(requireContext(), getString(R.string.verify_you_are_human))
            return false
        }

        return true
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        // Dismisses only while showing, so a second call does nothing.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    override fun feedbackResponse(feedbackResponse: FeedbackResponse) {
        Toast.makeText(context!!, feedbackResponse.message, Toast.LENGTH_LONG).show()
        // Only status "1" clears the form. Any other status keeps the typed values so the user can
        // resend after reading the message.
        if (feedbackResponse.status == "1") {
            requireView().findViewById<EditText>(R.id.et_name).setText("")
            requireView().findViewById<EditText>(R.id.et_email).setText("")
            requireView().findViewById<EditText>(R.id.et_contact_no).setText("")
            requireView().findViewById<EditText>(R.id.et_feedback).setText("")
        }
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // Verifies the reCAPTCHA token with the siteverify endpoint and marks the check box on success
    fun handleSiteVerify(responseToken: String?) {
        val url = serverUrl("https://www.google.com/recaptcha/api/siteverify")
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST, url, Response.Listener { response ->
                try {
                    val jsonObject = JSONObject(response)
                    val success = jsonObject.getBoolean("success")
                    // On success the empty box is swapped for the tick and the submit button is
                    // made clickable before isHuman is set.
                    if (success) {
                        requireView().findViewById<ImageView>(R.id.iv_box).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.iv_check_in).visibility = View.VISIBLE
                        Toast.makeText(context, "Success", Toast.LENGTH_LONG).show()
                        requireView().findViewById<Button>(R.id.btn_submit).isClickable = true
                        isHuman = true
                    } else {
                        // A success of false shows the error-codes entry as text, and isHuman
                        // keeps whatever value it already had.
                        Toast.makeText(
                            context,
                            jsonObject.getString("error-codes").toString(),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (ex: java.lang.Exception) {
                    // Any parsing failure, such as a missing success key, counts as not verified
                    // and shows the verify prompt.
                    Log.d("test_data", "JSON exception: " + ex.message)
                    isHuman = false
                    showErrorDialog(requireContext(), getString(R.string.verify_you_are_human))
                }
            }, Response.ErrorListener { error ->
                Log.d("test_data", "Error message: " + error.message)
                isHuman = false
                showErrorDialog(requireContext(), getString(R.string.verify_you_are_human))
            }) {
                // Volley sends these pairs as the form-encoded POST body. responseToken!! throws
                // on null, but the only caller shown passes a non-empty token.
                override fun getParams(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["secret"] = SECRET_KEY
                    params["response"] = responseToken!!
                    return params
                }
            }

        // The first try gets a 50000 ms timeout. With Volley's default of one retry and a backoff
        // multiplier of 1, the retry waits up to 100000 ms before the error listener runs.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            50000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        queue.add(stringRequest)
    }
}
