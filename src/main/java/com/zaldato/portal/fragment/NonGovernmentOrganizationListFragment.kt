/*
 * Lists non-governmental organizations in a two-column grid, with loading driven by a presenter
 * that calls back through the NonGovernmentOrganizationListView methods. The presenter is created
 * and bound in onCreateView and then receives onCreateView, onViewCreated and onDestroy in turn. A
 * path string from the fragment arguments is read in init and handed to the adapter. When offline,
 * a retry layout is shown, and its button routes back through the presenter; a successful response
 * hides the error text and feeds the adapter.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.R
import com.zaldato.portal.adapter.NonGovernmentOrganizationListAdapter
import com.zaldato.portal.data.vos.NonGovernmentOrganizationVO
import com.zaldato.portal.mvp.presenter.NonGovernmentOrganizationListPresenterImpl
import com.zaldato.portal.mvp.view.NonGovernmentOrganizationListView
import com.zaldato.portal.network.response.NonGovernmentOrganizationListResponse

class NonGovernmentOrganizationListFragment : BaseFragment(),
    NonGovernmentOrganizationListView {

    private lateinit var nonGovermentOrganizationListAdapter: NonGovernmentOrganizationListAdapter
    private lateinit var mPresenter: NonGovernmentOrganizationListPresenterImpl

    /**
     * Set only by init, and setupAdapter reads it, so init must run first or the lateinit access
     * throws.
     */
    private lateinit var path: String
    private var nonGovOrgvoList: List<NonGovernmentOrganizationVO>? = null

    companion object {
        private const val PATH = "path"
        /**
         * Callers supply the path here, and storing it in the arguments Bundle keeps it when the
         * fragment is recreated.
         */
        fun newFragment(path: String): Fragment {
            val fragment = NonGovernmentOrganizationListFragment()
            val bundle = Bundle()
            bundle.putString(PATH, path)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_hluttaw_list, container, false)
        // The presenter must exist before the next line, since mPresenter is lateinit and reading
        // it unset throws.
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpPresenter() {
        mPresenter = NonGovernmentOrganizationListPresenterImpl()
        mPresenter.initPresenter(this)

    }

    override fun init() {
        // A missing argument yields the given default rather than null, which keeps path non-null.
        path = requireArguments().getString(PATH, "")
        nonGovOrgvoList = ArrayList()
    }

    override fun setupAdapter() {

        nonGovermentOrganizationListAdapter = NonGovernmentOrganizationListAdapter(requireContext(), path)
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).adapter = nonGovermentOrganizationListAdapter
    }

    override fun checkNetwork() {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when no network is active, so both checks must pass before
        // fetching.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            mPresenter.fetchNonGovernmentOrganizationList()
            mPresenter.showLoading()
        } else {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        }
    }

    override fun listener() {
        // The retry goes through the presenter instead of calling this fragment's checkNetwork
        // directly.
        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener {
            mPresenter.checkNetwork()
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun NonGovernmentOrganizationListResponse(
        nonGovernmentOrganizationListResponse: NonGovernmentOrganizationListResponse
    ) {
        // Hiding the error text first means a retry that succeeds no longer shows the old message.
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        nonGovermentOrganizationListAdapter.setData(nonGovernmentOrganizationListResponse.nation)
    }

    override fun showErrorMessage(message: String) {
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_error_message).text = message
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

}
