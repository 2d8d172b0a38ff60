package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.zaldato.portal.R
import com.zaldato.portal.data.vos.TermsConditionsVO
import com.zaldato.portal.mvp.presenter.TermsConditionsListPresenterImpl
import com.zaldato.portal.mvp.view.TermsConditionsListView
import com.zaldato.portal.network.response.TermsConditionListResponse
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.addFirebaseAnalytics

/**
 * Shows the terms and conditions through an MVP presenter. onCreateView creates the presenter,
 * binds this fragment as its view and forwards onCreateView, and onViewCreated and onDestroy are
 * forwarded the same way. The remaining overrides are view callbacks for the presenter.
 * checkNetwork either asks the presenter to fetch and show loading, or opens a blocking dialog
 * whose button asks the presenter to check again. A response reveals the content block and renders
 * its first entry as HTML in the LANGUAGE-selected language.
 */
class TermsAndConditionFragment : BaseFragment(), TermsConditionsListView {

    private lateinit var mPresenter: TermsConditionsListPresenterImpl

    override fun init() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_terms_and_condition, container, false)
        // The presenter must be created and bound here, before any forwarded call, because
        // mPresenter is lateinit and later callbacks use it.
        setupTermsConditionsPresenter()
        mPresenter.onCreateView()

        // Logs an analytics event each time the view is created, including when it is rebuilt from
        // the back stack.
        addFirebaseAnalytics(requireContext(), 23, "Terms & Conditions", "Text")

        return view
    }

    private fun setupTermsConditionsPresenter() {
        mPresenter = TermsConditionsListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    override fun showErrorMessage(message: String) {

    }

    override fun listener() {
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        Log.d("test_data", "showLoading")
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun termsConditionsResponse(termsConditionListResponse: TermsConditionListResponse) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_terms_conditions).visibility = View.VISIBLE
        loadTermsConditionsData(termsConditionListResponse.termsInfo)
    }

    override fun checkNetwork() {
        // context!! throws if the fragment is not attached to a context when the presenter calls
        // this.
        val connectivityManager =
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo can be null when no network exists. The safe call then yields null,
        // which does not equal true, so that case takes the offline branch.
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork?.isConnected == true) {

            mPresenter.fetchTermsList()
            mPresenter.showLoading()

        } else {
            showConnectionDialog()
            // The content block is shown even offline, so it stays empty until a later response
            // fills the text view.
            requireView().findViewById<ConstraintLayout>(R.id.cl_terms_conditions).visibility =
                View.VISIBLE
        }
    }

    private fun showConnectionDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setIcon(R.drawable.ic_info_outline_black_24dp)
        builder.setTitle(getString(R.string.internet_connection))
        builder.setMessage(getString(R.string.no_internet_connection))

        builder.setPositiveButton(getString(R.string.connect)) { _, _ ->
            mPresenter.checkNetwork()
        }
        // Non-cancellable, so back or an outside tap cannot close it. Only the Connect button
        // does, and it starts another network check.
        builder.setCancelable(false)
        builder.show()
    }

    private fun loadTermsConditionsData(termsInfo: List<TermsConditionsVO>) {


        if (LANGUAGE == "en"){

            // Only the first entry is used, so an empty termsInfo list throws
            // IndexOutOfBoundsException here. Its HTML is parsed into styled text for the
            // TextView.
            requireView().findViewById<TextView>(R.id.tv_terms_condition).text = Html.fromHtml(termsInfo[0].engContent)

        }else{

            requireView().findViewById<TextView>(R.id.tv_terms_condition).text = Html.fromHtml(termsInfo[0].mmContent)

        }


    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    companion object {
        fun newFragment(): Fragment {
            return TermsAndConditionFragment()
        }
    }
}
