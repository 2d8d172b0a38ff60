/*
 * Lists state and regional hluttaw entries in a two-column grid. A HluttawListPresenterImpl,
 * created in onCreateView, receives the lifecycle calls. This fragment, as its HluttawListView,
 * shows the loading, network and error states and feeds the adapter. The path read from the
 * argument bundle in init is handed to the adapter, so init must come before
 * setUpHluttawListAdapter. Network availability decides whether fetchStateRegionalHluttawData is
 * requested or the network banner is shown instead.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaldato.portal.R
import com.zaldato.portal.adapter.StateRegionHluttawListAdapter
import com.zaldato.portal.data.vos.StateAndRegionalHluttawVO
import com.zaldato.portal.mvp.presenter.HluttawListPresenterImpl
import com.zaldato.portal.mvp.view.HluttawListView
import com.zaldato.portal.network.response.HluttawListResponse
import com.zaldato.portal.network.response.StateAndRegionalHluttawListResponse

class StateRegionHluttawListFragment : BaseFragment(), HluttawListView {


    // vars
    private lateinit var path: String
    private lateinit var hluttawVOList: List<StateAndRegionalHluttawVO>

    // presenter
    private lateinit var mPresenter: HluttawListPresenterImpl

    // adapter
    private lateinit var stateRegionHluttawListAdapter: StateRegionHluttawListAdapter

    companion object {
        /**
         * Key shared by newFragment when writing the argument and init when reading it.
         */
        private const val PATH = "path"

        /**
         * Keeps the path in the arguments bundle so it is restored when the framework recreates
         * the fragment.
         */
        fun newFragment(path: String): Fragment {
            val fragment = StateRegionHluttawListFragment()
            val bundle = Bundle().apply {
                putString(PATH,path)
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
        // Reuses the same layout and view ids as the government list fragment. The root is
        // returned unattached for the framework to attach.
        val root = inflater.inflate(R.layout.fragment_hluttaw_list, container, false)
        setupPresenter()
        mPresenter.onCreateView()
        return root
    }

    /**
     * Creates the presenter and registers this fragment as its view; this must happen before any
     * forwarded lifecycle call.
     */
    private fun setupPresenter() {
        mPresenter = HluttawListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forwarded only after the view exists, because the view callbacks find their widgets
        // through requireView.
        mPresenter.onViewCreated()
    }
    override fun init() {
        // An absent key yields an empty path; the arguments bundle itself is required.
        path = arguments!!.getString(PATH,"")
        hluttawVOList = arrayListOf()
    }

    override fun setUpHluttawListAdapter() {
        // Relies on path already being set by init. Two grid columns mean four entries fill
        // exactly two rows.
        stateRegionHluttawListAdapter = StateRegionHluttawListAdapter(context!!,path)
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).layoutManager =
            GridLayoutManager(context!!, 2)
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).adapter =
            stateRegionHluttawListAdapter
    }

    override fun listener() {
    }

    override fun checkNetwork() {
        val connMgr = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null result means there is no active network. Only a connected network hides the
        // banner and starts the fetch and the loading indicator.
        val networkInfo: NetworkInfo? = connMgr.getActiveNetworkInfo()
        if (networkInfo != null && networkInfo.isConnected){
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            mPresenter.fetchStateRegionalHluttawData()
            mPresenter.showLoading()
        }
        else{
            requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun dataResponse(hluttawListResponse: HluttawListResponse) {
        TODO("Not yet implemented")
    }

    /**
     * Clears any error text left from a failed attempt, then hands the nation list to the adapter.
     */
    override fun stateRegionalHluttawResponse(stateAndRegionalHluttawListResponse: StateAndRegionalHluttawListResponse) {
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        stateRegionHluttawListAdapter.setData(stateAndRegionalHluttawListResponse.nation)
    }

    override fun showErrorMessage(message: String) {
        // Logs under the test_data tag as well as showing the message, so failures also appear in
        // logcat.
        Log.d("test_data","onErr = $message")
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_error_message).text = message
    }

    private fun setUpStateRegionHluttawListAdapter() {
        stateRegionHluttawListAdapter = StateRegionHluttawListAdapter(context!!,path)
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).layoutManager =
            GridLayoutManager(context!!, 2)
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).adapter =
            stateRegionHluttawListAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its resources once the fragment is destroyed.
        mPresenter.onDestroy()
    }
}
