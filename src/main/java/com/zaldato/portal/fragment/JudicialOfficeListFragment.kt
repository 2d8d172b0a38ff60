/*
 * Shows a two-column grid of judicial offices for a path taken from the fragment arguments. It
 * reuses the Hluttaw list layout and its view ids, including rv_hluttaw_list, network_layout,
 * btn_connect, progress_bar and tv_error_message. A presenter is created in onCreateView and
 * receives the lifecycle calls, and this fragment implements the JudicialOfficeListView hooks.
 * When online, the network check hides the retry panel and asks the presenter to fetch; the
 * response's nation list then fills the adapter, and errors show in the text view.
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
import com.zaldato.portal.adapter.JudicialOfficeListAdapter
import com.zaldato.portal.data.vos.JudicialOfficeVO
import com.zaldato.portal.mvp.presenter.JudicialOfficeListPresenterImpl
import com.zaldato.portal.mvp.view.JudicialOfficeListView
import com.zaldato.portal.network.response.JudicialOfficeListResponse

class JudicialOfficeListFragment : BaseFragment(), JudicialOfficeListView {

    /**
     * Set in onCreateView; callers must not reach it before then.
     */
    private lateinit var mPresenter: JudicialOfficeListPresenterImpl

    private lateinit var mAdapter: JudicialOfficeListAdapter
    private lateinit var mVOList: List<JudicialOfficeVO>

    private lateinit var path: String

    companion object {
        private const val PATH = "path"

        /**
         * The path travels in the argument bundle so init can read it later; creating the fragment
         * any other way leaves getArguments null and makes init throw.
         */
        fun newFragment(path: String): Fragment {
            val fragment = JudicialOfficeListFragment()
            val bundle = Bundle()
            bundle.putString(PATH, path)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This fragment inflates the same layout as the Hluttaw list, so the ids used below come
        // from that file.
        val view = inflater.inflate(R.layout.fragment_hluttaw_list, container, false)
        setUpJudicialOfficeListPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpJudicialOfficeListPresenter() {
        mPresenter = JudicialOfficeListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // Falls back to an empty string when the bundle has no PATH entry.
        path = getArguments()!!.getString(PATH, "")

        mVOList = ArrayList()
    }

    override fun setUpJudicialOfficeListAdapter() {
        // Unlike the Hluttaw adapter, this one also gets the judicial_offices string; getString
        // needs the fragment to be attached to a context.
        mAdapter = JudicialOfficeListAdapter(getContext()!!, path, getString(R.string.judicial_offices))

        // requireView throws until onCreateView has returned, so the presenter may call this only
        // after the view exists.
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).layoutManager = GridLayoutManager(getContext()!!, 2)
        requireView().findViewById<RecyclerView>(R.id.rv_hluttaw_list).adapter = mAdapter
    }

    override fun checkNetwork() {
        val connectivityManager = getContext()!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            //have internet connection
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE

            // Fetching starts before the loading indicator is shown; with no active network, only
            // the retry panel is made visible.
            mPresenter.fetchData()
            mPresenter.showLoading()
        } else {
            //no internet connection
            requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        }
    }

    override fun listener() {
        // The button sends the retry through the presenter rather than calling checkNetwork here.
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

    override fun dataResponse(judicialOfficeListResponse: JudicialOfficeListResponse) {
        // Any earlier error message is hidden before the new list is shown.
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        mAdapter.setData(judicialOfficeListResponse.nation)
    }

    override fun showErrorMessage(message: String) {
        // Logs under the tag test_data before making the message visible.
        Log.d("test_data", "onErr = $message")
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_error_message).setText(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's cleanup runs after the fragment's own onDestroy.
        mPresenter.onDestroy()
    }
}
