/*
 * Shows the union government organizations in a two-column grid, with this fragment acting as the
 * view of a GovernmentOrganizationListPresenterImpl. onCreateView creates and binds the presenter
 * before forwarding lifecycle events to it, and the overridden hooks read the path argument, build
 * the adapter and check connectivity before fetching. Data comes back through
 * unionGovernmentResponse, which passes the nation list to the adapter, while the other response
 * callbacks do nothing. init must run before setUpAdapter, and setUpAdapter before any response
 * arrives, because both fields are lateinit.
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
import com.zaldato.portal.adapter.UnionGovernmentListAdapter
import com.zaldato.portal.data.vos.GovernmentOrganizationVO
import com.zaldato.portal.mvp.view.GovernmentOrganizationListPresenterImpl
import com.zaldato.portal.mvp.view.GovernmentOrganizationListView
import com.zaldato.portal.network.response.GovernmentOrganizationListResponse
import com.zaldato.portal.network.response.MinistriesListResponse
import com.zaldato.portal.network.response.StateRegionGovernmentListResponse
import com.zaldato.portal.network.response.UnionGovernmentListResponse

class UnionGovernmentListFragment : BaseFragment(), GovernmentOrganizationListView {
    private lateinit var mPresenter: GovernmentOrganizationListPresenterImpl
    private lateinit var stateRegionGovernmentListAdapter : UnionGovernmentListAdapter
    private var unionOrgVOList: List<GovernmentOrganizationVO>? = null
    private lateinit var path: String

    companion object {
        private const val PATH = "path"
        /**
         * Stores the path in the arguments Bundle under PATH so that init can read it back, and so
         * it survives when the fragment is recreated.
         */
        fun newFragment(path: String): Fragment {
            val fragment = UnionGovernmentListFragment()
            val args = Bundle()
            args.putString(PATH, path)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_hluttaw_list, container,  false)
        // The presenter has to exist before the next line, because mPresenter is lateinit and
        // would throw if read first.
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpPresenter() {
        mPresenter= GovernmentOrganizationListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // The default applies when the key is missing, but the !! still throws if the fragment was
        // created without any arguments Bundle.
        path = arguments?.getString(PATH, "")!!
        unionOrgVOList = ArrayList()
    }

    override fun setUpAdapter() {
        // Reads the lateinit path, so this throws UninitializedPropertyAccessException unless init
        // has already run.
        stateRegionGovernmentListAdapter = UnionGovernmentListAdapter(context!!, path)
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).layoutManager = GridLayoutManager(context!!, 2)
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).adapter = stateRegionGovernmentListAdapter
    }

    override fun checkNetwork() {
        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo counts as disconnected. Only a connected network hides the
        // offline layout, requests data and shows the progress bar.
        if (activeNetwork?.isConnected != true) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            mPresenter.fetchUnionGovernmentData()
            mPresenter.showLoading()
        }
    }

    override fun listener() {
        // The retry button sends the request to the presenter instead of calling checkNetwork
        // here, so the presenter decides what runs next.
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

    override fun unionGovernmentResponse(unionGovernmentListResponse: UnionGovernmentListResponse) {
        // Hides any earlier error message so it does not stay on screen next to fresh data.
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        stateRegionGovernmentListAdapter.setData(unionGovernmentListResponse.nation)
    }

    override fun showErrorMessage(message: String) {
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_error_message).text = message
    }

    /**
     * Left empty because this screen only handles union government data and ignores the other list
     * types.
     */
    override fun dataResponse(governmentOrganizationListResponse: GovernmentOrganizationListResponse) {}

    override fun ministriesResponse(ministriesListResponse: MinistriesListResponse) {}

    override fun stateRegionGovernmentResponse(stateRegionGovernmentListResponse: StateRegionGovernmentListResponse) {}
}
