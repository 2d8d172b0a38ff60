/*
 * Shows a two-column grid of Hluttaw entries for one path, which is passed in through the fragment
 * arguments. The fragment builds its presenter in onCreateView and passes it the onCreateView,
 * onViewCreated and onDestroy lifecycle steps. The HluttawListView overrides are the hooks the
 * fragment exposes back to that flow. A network check toggles the no-connection panel and, when
 * online, asks the presenter to fetch and show loading. Results arrive in dataResponse, which
 * hands the nation list to the adapter; failures arrive in showErrorMessage.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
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
import com.zaldato.portal.adapter.HluttawListAdapter
import com.zaldato.portal.data.vos.HluttawVO
import com.zaldato.portal.mvp.presenter.HluttawListPresenterImpl
import com.zaldato.portal.mvp.view.HluttawListView
import com.zaldato.portal.network.response.HluttawListResponse
import com.zaldato.portal.network.response.StateAndRegionalHluttawListResponse

class HluttawListFragment : BaseFragment(), HluttawListView {

    /**
     * Assigned in onCreateView, so any method using it must run after that point; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: HluttawListPresenterImpl

    private lateinit var hluttawListAdapter: HluttawListAdapter
    private lateinit var hluttawVOList: List<HluttawVO>

    private lateinit var path: String

    companion object {
        private const val PATH = "path"

        /**
         * Stores the path in the argument bundle under PATH for init to read back; a fragment
         * built without arguments makes init fail on the !! check.
         */
        fun newFragment(path: String): Fragment {
            val fragment = HluttawListFragment()
            val bundle = Bundle()
            bundle.putString(PATH, path)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_hluttaw_list, container, false)
        // The presenter must exist before mPresenter.onCreateView is called on the next line.
        setUpHluttawListPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpHluttawListPresenter() {
        mPresenter = HluttawListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // A bundle without the PATH key yields an empty string rather than null.
        path = getArguments()!!.getString(PATH, "")

        hluttawVOList = ArrayList()
    }

    override fun setUpHluttawListAdapter() {
        hluttawListAdapter = HluttawListAdapter(getContext()!!, path)

        // requireView throws while onCreateView is still running, so this setup only works once
        // the view has been returned, as from onViewCreated onward.
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).layoutManager = GridLayoutManager(getContext()!!, 2)
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).adapter = hluttawListAdapter
    }

    override fun checkNetwork() {
        val connectivityManager = getContext()!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            //have internet connection
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE

            // The fetch is requested before the progress bar is shown.
            mPresenter.fetchData()
            mPresenter.showLoading()
        } else {
            //no internet connection
            requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        }
    }

    override fun listener() {
        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener {
            // Retrying goes through the presenter instead of calling this fragment's checkNetwork
            // directly.
            mPresenter.checkNetwork()
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun dataResponse(hluttawListResponse: HluttawListResponse) {
        // Clears any earlier error text before the new data goes to the adapter.
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        hluttawListAdapter.setData(hluttawListResponse.nation)
    }

    override fun stateRegionalHluttawResponse(stateAndRegionalHluttawListResponse: StateAndRegionalHluttawListResponse) {}

    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = $message")
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_error_message).setText(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told only after the fragment's own onDestroy has run.
        mPresenter.onDestroy()
    }
}
