/*
 * Shows state and region government entries in a two-column grid, using a layout shared with the
 * hluttaw list. It creates a GovernmentOrganizationListPresenterImpl in onCreateView and forwards
 * the lifecycle hooks to it. As that presenter's view, it toggles the progress bar, the network
 * banner and the error text, and passes response data to the adapter. The path string goes from
 * newFragment into the argument bundle, then into init, and from there into the adapter. So init
 * has to run before setUpAdapter, and any callback that touches widgets needs the inflated view to
 * exist.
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
import com.zaldato.portal.adapter.StateRegionalGovernmentListAdapter
import com.zaldato.portal.data.vos.GovernmentOrganizationVO
import com.zaldato.portal.mvp.view.GovernmentOrganizationListPresenterImpl
import com.zaldato.portal.mvp.view.GovernmentOrganizationListView
import com.zaldato.portal.network.response.GovernmentOrganizationListResponse
import com.zaldato.portal.network.response.MinistriesListResponse
import com.zaldato.portal.network.response.StateRegionGovernmentListResponse
import com.zaldato.portal.network.response.UnionGovernmentListResponse

class StateRegionGovernmentListFragment : BaseFragment(), GovernmentOrganizationListView {

    //presenter
    private lateinit var mPresenter: GovernmentOrganizationListPresenterImpl

    //adapter
    private lateinit var ministriesListAdapter: StateRegionalGovernmentListAdapter

    //vars
    private lateinit var path: String
    private lateinit var stateRegionOrgVOList: List<GovernmentOrganizationVO>

    companion object {

        // Bundle key under which newFragment stores the path and init reads it back.
        private const val PATH = "path"

        // Puts the path in the arguments bundle rather than a constructor parameter, because the
        // framework restores arguments when it recreates the fragment.
        fun newFragment(path: String): Fragment {
            val fragment = StateRegionGovernmentListFragment()
            val bundle = Bundle().apply {
                putString(PATH, path)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to container, since the framework attaches the returned view.
        // The presenter is created before onViewCreated forwards to it.
        val root = inflater.inflate(R.layout.fragment_hluttaw_list, container, false)
        setUpPresenter()
        mPresenter.onCreateView()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the inflated view is available to callbacks that use requireView.
        mPresenter.onViewCreated()
    }

    override fun dataResponse(governmentOrganizationListResponse: GovernmentOrganizationListResponse) {

    }

    override fun stateRegionGovernmentResponse(stateRegionGovernmentListResponse: StateRegionGovernmentListResponse) {
        // A successful response hides any earlier error text before the nation list reaches the
        // adapter.
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        ministriesListAdapter.setData(stateRegionGovernmentListResponse.nation)
    }

    override fun ministriesResponse(ministriesListResponse: MinistriesListResponse) {

    }

    override fun unionGovernmentResponse(unionGovernmentListResponse: UnionGovernmentListResponse) {

    }
    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun init() {
        // Falls back to an empty string if the key is absent. The arguments bundle itself must be
        // non-null, which holds for instances built by newFragment.
        path = arguments!!.getString(PATH, "")
        stateRegionOrgVOList = arrayListOf()
    }

    override fun setUpAdapter() {
        // Needs path from init and an attached context. With two columns, five entries fill three
        // rows and the last row holds one item.
        ministriesListAdapter = StateRegionalGovernmentListAdapter(context!!, path)
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).layoutManager =
            GridLayoutManager(context!!, 2)
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).adapter =
            ministriesListAdapter
    }

    override fun checkNetwork() {
        // activeNetworkInfo is null when there is no active network. Only a connected network
        // hides the banner and requests the fetch; otherwise the banner is shown.
        val connMgr = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected){
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            mPresenter.fetchStateRegionGovernmentData()
            mPresenter.showLoading()
        }
        else{
            requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        }
    }

    override fun showErrorMessage(message: String) {
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_error_message).text = message
    }

    private fun setUpPresenter() {
        mPresenter = GovernmentOrganizationListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun listener() {
        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener {
            // Each tap of btn_connect asks the presenter to check the network again.
            mPresenter.checkNetwork()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told when the fragment itself is destroyed, not just its view.
        mPresenter.onDestroy()
    }
}
