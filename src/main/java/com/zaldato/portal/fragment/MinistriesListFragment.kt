/*
 * Shows a two-column grid of ministries for a path passed in as a fragment argument, acting as the
 * view side of a presenter pair. The fragment creates GovernmentOrganizationListPresenterImpl,
 * registers itself through initPresenter and forwards its onCreateView, onViewCreated and
 * onDestroy steps to it. When a connection is present, checkNetwork asks the presenter for
 * ministries. The result comes back through ministriesResponse and goes to MinistriesListAdapter,
 * while failures arrive through showErrorMessage. Setup methods that touch views use requireView,
 * so they only work once onCreateView has returned its layout.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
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
import com.zaldato.portal.adapter.MinistriesListAdapter
import com.zaldato.portal.data.vos.GovernmentOrganizationVO
import com.zaldato.portal.mvp.view.GovernmentOrganizationListPresenterImpl
import com.zaldato.portal.mvp.view.GovernmentOrganizationListView
import com.zaldato.portal.network.response.GovernmentOrganizationListResponse
import com.zaldato.portal.network.response.MinistriesListResponse
import com.zaldato.portal.network.response.StateRegionGovernmentListResponse
import com.zaldato.portal.network.response.UnionGovernmentListResponse

class MinistriesListFragment : BaseFragment(), GovernmentOrganizationListView {
    /**
     * Of the response callbacks, only ministriesResponse shows anything; this one and the next two
     * leave their responses unused.
     */
    override fun stateRegionGovernmentResponse(stateRegionGovernmentListResponse: StateRegionGovernmentListResponse) {

    }

    override fun dataResponse(governmentOrganizationListResponse: GovernmentOrganizationListResponse) {

    }

    override fun unionGovernmentResponse(unionGovernmentListResponse: UnionGovernmentListResponse) {

    }

    private lateinit var mPresenter: GovernmentOrganizationListPresenterImpl
    private lateinit var ministriesListAdapter: MinistriesListAdapter
    private lateinit var unionOrgVOList : List<GovernmentOrganizationVO>
    /**
     * Read from the arguments in init and passed to the adapter in setUpAdapter, so init must run
     * first or this lateinit access throws.
     */
    private lateinit var path: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_hluttaw_list, container, false)
        // The presenter has to exist before its onCreateView is forwarded, since mPresenter is
        // lateinit and would throw if read unset.
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpPresenter() {
        mPresenter = GovernmentOrganizationListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // so instances should come from newFragment; a bundle without the key yields the default
        // given here.
        path = requireArguments().getString(PATH, "")
        unionOrgVOList = mutableListOf()
    }

    override fun setUpAdapter() {
        ministriesListAdapter = MinistriesListAdapter(requireContext(), path)

        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).run {
            // Two items per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = ministriesListAdapter
        }
    }

    override fun checkNetwork() {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no active network, and that case counts as
        // offline here.
        val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
        if (isConnected) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            mPresenter.fetchMinistries()
            mPresenter.showLoading()
        } else {
            // Offline: the network layout is shown and no fetch is made.
            requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        }
    }

    override fun listener() {
        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener {
            // The retry goes through the presenter rather than through this fragment's own
            // checkNetwork.
            mPresenter.checkNetwork()
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun ministriesResponse(ministriesListResponse: MinistriesListResponse) {
        // A successful load hides any error text left from an earlier failed attempt.
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        ministriesListAdapter.setData(ministriesListResponse.nation)
    }

    override fun showErrorMessage(message: String) {
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_error_message).text = message
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    companion object {
        private const val PATH = "path"

        fun newFragment(path: String) : Fragment {
            val fragment = MinistriesListFragment()
            val bundle = Bundle()
            // Same key that init reads back.
            bundle.putString(MinistriesListFragment.PATH, path)
            fragment.arguments = bundle
            return fragment
        }
    }
}
