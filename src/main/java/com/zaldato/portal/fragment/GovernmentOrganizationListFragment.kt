/*
 * Shows a two-column grid of government organizations for one path, loaded through a presenter
 * that this fragment creates and that calls back into it. newFragment stores the path in the
 * arguments, init reads it and setUpAdapter passes it to the adapter. checkNetwork either asks the
 * presenter to fetch or shows the offline layout, whose button retries through the presenter.
 * dataResponse feeds the response's nation list to the adapter, and showErrorMessage shows the
 * text in tv_error_message. The fragment never calls init, setUpAdapter, checkNetwork or listener
 * itself; it only passes its lifecycle events on to the presenter.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.zaldato.portal.R
import com.zaldato.portal.adapter.GovernmentOrganizationListAdapter
import com.zaldato.portal.data.vos.GovernmentOrganizationVO
import com.zaldato.portal.mvp.view.GovernmentOrganizationListPresenterImpl
import com.zaldato.portal.mvp.view.GovernmentOrganizationListView
import com.zaldato.portal.network.response.GovernmentOrganizationListResponse
import com.zaldato.portal.network.response.MinistriesListResponse
import com.zaldato.portal.network.response.StateRegionGovernmentListResponse
import com.zaldato.portal.network.response.UnionGovernmentListResponse
import kotlinx.android.synthetic.main.fragment_hluttaw_list.*

class GovernmentOrganizationListFragment : BaseFragment(), GovernmentOrganizationListView {
    // Created in setUpPresenter, so any use before onCreateView throws
    // UninitializedPropertyAccessException.
    private lateinit var mPresenter: GovernmentOrganizationListPresenterImpl
    // Taken from the arguments in init, with an empty string if the key is absent, and passed
    // unchanged to the adapter.
    private lateinit var path: String
    private lateinit var governmentOrganizationListAdapter:GovernmentOrganizationListAdapter
    private var govOrgVOList: List<GovernmentOrganizationVO>? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view=inflater.inflate(R.layout.fragment_hluttaw_list, container, false)
        // The presenter must exist and hold this view before the next line notifies it.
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
        // The !! throws if the fragment was built without arguments, so instances should come from
        // newFragment.
        path = arguments!!.getString(PATH, "")
        govOrgVOList = ArrayList()
    }

    override fun setUpAdapter() {
        governmentOrganizationListAdapter= GovernmentOrganizationListAdapter(context!!,path)
        // Two items per row.
        rv_hluttaw_list.layoutManager= GridLayoutManager(context!!,2)
        rv_hluttaw_list.adapter=governmentOrganizationListAdapter
    }

    // activeNetworkInfo is null when there is no active network, which is handled the same as a
    // network that is present but not connected.
    override fun checkNetwork() {
        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            network_layout.visibility = View.GONE
            mPresenter.fetchData()
            mPresenter.showLoading()
        } else {
            network_layout.visibility = View.VISIBLE
        }
    }

    override fun listener() {
        btn_connect.setOnClickListener {
            // The retry goes through the presenter rather than calling checkNetwork directly.
            mPresenter.checkNetwork()
        }
    }

    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress_bar.visibility = View.GONE
    }

    // This fragment lists only dataResponse results; these three callbacks leave the screen
    // unchanged.
    override fun ministriesResponse(ministriesListResponse: MinistriesListResponse) {
    }

    override fun stateRegionGovernmentResponse(stateRegionGovernmentListResponse: StateRegionGovernmentListResponse) {
    }

    override fun unionGovernmentResponse(unionGovernmentListResponse: UnionGovernmentListResponse) {
    }

    // Hides any earlier error first. The adapter must already exist, so setUpAdapter has to run
    // before the first response arrives.
    override fun dataResponse(governmentOrganizationListResponse: GovernmentOrganizationListResponse) {
        tv_error_message.visibility = View.GONE
        governmentOrganizationListAdapter.setData(governmentOrganizationListResponse.nation)
    }

    override fun showErrorMessage(message: String) {
        tv_error_message.visibility = View.VISIBLE
        tv_error_message.text=message
    }


    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    companion object {
        private const val PATH = "path"
        /**
         * The path goes into the arguments Bundle, which the framework keeps when it recreates the
         * fragment.
         */
        fun newFragment(path: String): Fragment {
            val fragment = GovernmentOrganizationListFragment()
            val bundle = Bundle()
            bundle.putString(PATH, path)
            fragment.arguments = bundle
            return fragment
        }
    }
}
