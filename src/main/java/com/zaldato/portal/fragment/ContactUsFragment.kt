/*
 * Shows the organisation's contact details (address, phone, email) fetched through a
 * ContactUsListPresenterImpl, with a connectivity check before any fetch. onCreateView creates the
 * presenter and notifies it, and onViewCreated notifies it again once the view exists. The
 * ContactUsListView overrides here are what the presenter talks back to: checkNetwork starts
 * loading or shows a retry dialog, showLoading and hideLoading toggle the progress bar, and
 * contactUsResponse fills the text views. Every view access goes through requireView, so these
 * callbacks are only valid between onViewCreated and view destruction.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.zaldato.portal.R
import com.zaldato.portal.data.vos.ContactUsVO
import com.zaldato.portal.mvp.presenter.ContactUsListPresenterImpl
import com.zaldato.portal.mvp.view.ContactUsListView
import com.zaldato.portal.network.response.ContactUsListResponse
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.addFirebaseAnalytics

import kotlinx.android.synthetic.main.fragment_contact_us.view.*

class ContactUsFragment : BaseFragment(), ContactUsListView {

    // Lateinit and assigned only in setupContactUsPresenter during onCreateView, so any callback
    // reached before that throws UninitializedPropertyAccessException.
    private lateinit var mPresenter: ContactUsListPresenterImpl

    companion object {
        fun newFragment(): Fragment {
            return ContactUsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_contact_us, container, false)
        // Must run before the next line, which is the first use of mPresenter.
        setupContactUsPresenter()
        mPresenter.onCreateView()
        addFirebaseAnalytics(requireContext(), 21, "Contact Us", "Text")
        return rootView
    }

    override fun init() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setupContactUsPresenter() {
        mPresenter = ContactUsListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    // With an active connection, the contact cards stay hidden while the presenter loads and
    // contactUsResponse later shows them. Without one, the dialog appears and the cards are shown
    // with whatever text they already hold.
    override fun checkNetwork() {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected) {
            this.requireView().card_image.visibility = View.GONE
            this.requireView().cv_text.visibility = View.GONE

            mPresenter.showLoading()
            mPresenter.fetchContactUsList()
        } else {
            showConnectionDialog()
            this.requireView().card_image.visibility = View.VISIBLE
            this.requireView().cv_text.visibility = View.VISIBLE
        }
    }


    private fun showConnectionDialog() {
        val activityContext: Context = requireActivity()
        val builder = AlertDialog.Builder(activityContext)
        builder.setIcon(R.drawable.ic_info_outline_black_24dp)
        builder.setTitle(getString(R.string.internet_connection))
        builder.setMessage(getString(R.string.no_internet_connection))
        // A retry goes back through the presenter's checkNetwork rather than calling this
        // fragment's method directly.
        builder.setPositiveButton(getString(R.string.connect)) { _, _ ->
            mPresenter.checkNetwork()
        }

        // Not cancelable, so the only way out of the dialog is the connect button, which always
        // triggers a new check.
        builder.setCancelable(false)
        builder.show()
    }

    override fun showErrorMessage(message: String) {

    }

    override fun listener() {
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission. The number is the fixed URI here, not the text shown in tv_contact_phone.
        this.requireView().tv_contact_phone.setOnClickListener {
            val number = Uri.parse("tel:000-0000000")
            val callIntent = Intent(Intent.ACTION_DIAL, number)
            startActivity(callIntent)
        }
    }

    override fun showLoading() {
        this.requireView().progress_bar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        this.requireView().progress_bar.visibility = View.GONE
    }

    override fun contactUsResponse(contactUsListResponse: ContactUsListResponse) {
        // Reverses the hiding done in checkNetwork before the fetch.
        this.requireView().card_image.visibility = View.VISIBLE
        this.requireView().cv_text.visibility = View.VISIBLE

        loadContactUsData(contactUsListResponse.contact_us)
    }

    // Uses only the first element, so an empty list throws IndexOutOfBoundsException. Any LANGUAGE
    // value other than "en" takes the Myanmar branch.
    private fun loadContactUsData(contactUs: List<ContactUsVO>) {
        Log.d("test_data", "size = ${contactUs.size}")
        Log.d("test_data", "vo = ${contactUs}")
        if (LANGUAGE == "en") {
            Log.d(
                "test_data",
                "address ${contactUs[0].engAddress.substringAfter("\"").substringBefore("Zabu")}"
            )
            // If a delimiter is missing, substringAfter and substringBefore each return the whole
            // string. Example: engAddress `X Building No 5 "Y"` gives ` No 5 "Y"` after the first
            // call and ` No 5` after the second.
            val address = contactUs[0].engAddress.substringAfter("Building").substringBefore(" \"")
            Log.d("test_data", "address $address")
            this.requireView().tv_building.text = contactUs[0].engAddress
            this.requireView().tv_road.text = address
            this.requireView().tv_contact_phone.text = contactUs[0].engPhoneNo
            // The English email is rendered as HTML, while the Myanmar branch below sets myanEmail
            // as plain text.
            this.requireView().tv_email.text = Html.fromHtml(contactUs[0].email)
        } else {
            Log.d(
                "test_data",
                "address ${
                    contactUs[0].myanmarAddress.substringAfter("\"").substringBefore("\u1007\u1019\u1039\u1017\u1030\u1037\u1000\u103b\u1000\u103a\u101e\u101b\u1031\u101c\u1019\u103a\u1038\u104a \u1014\u1031\u1015\u103c\u100a\u103a\u1010\u1031\u102c\u103a\u104a \u1019\u103c\u1014\u103a\u1019\u102c\u104b")
                }"
            )
            // Same extraction as the English branch, with a Myanmar-script start delimiter.
            val address =
                contactUs[0].myanmarAddress.substringAfter("\u1021\u1006\u1031\u102c\u1000\u103a\u1021\u1026").substringBefore(" \"")
            Log.d("test_data", "address $address")
            Log.d("test_data", "myanTitle ${contactUs[0].myanmarContentTitle}")
            this.requireView().tv_building.text = contactUs[0].myanmarAddress
            this.requireView().tv_road.text = address
            // Falls back to the English number when no Myanmar number is present.
            if (contactUs[0].myanmarPhoneNo == null) {
                this.requireView().tv_contact_phone.text = contactUs[0].engPhoneNo
            } else {
                this.requireView().tv_contact_phone.text = contactUs[0].myanmarPhoneNo
            }

            this.requireView().tv_email.text = contactUs[0].myanEmail
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }


}
