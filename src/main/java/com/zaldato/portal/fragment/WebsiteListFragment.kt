/*
 * Lists government websites by ministry in one column, in whichever language LANGUAGE holds when
 * each reply arrives. The presenter is made and bound in onCreateView and is then told about
 * onCreateView and onViewCreated; the adapter must exist before dataResponse runs. When online,
 * the presenter is asked to fetch and the spinner shows. When offline, a panel with a connect
 * button goes back through the presenter to checkNetwork.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldato.portal.R
import com.zaldato.portal.adapter.WebsiteListAdapter
import com.zaldato.portal.mvp.presenter.WebsiteListPresenterImpl
import com.zaldato.portal.mvp.view.WebsiteListView
import com.zaldato.portal.network.response.WebsiteListResponse
import com.zaldato.portal.utils.LANGUAGE
import kotlinx.android.synthetic.main.fragment_hluttaw_list.*

/**
 * Government websites by ministry; a ministry with departments opens into their links, see
 * WebsiteListViewHolder.
 */
class WebsiteListFragment : BaseFragment(), WebsiteListView {
    private lateinit var mPresenter: WebsiteListPresenterImpl
    private lateinit var mAdapter: WebsiteListAdapter

    // Synthetic view lookups go through the fragment's view, which exists only after this method
    // returns, so view work waits for onViewCreated.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_hluttaw_list, container, false)
        mPresenter = WebsiteListPresenterImpl()
        mPresenter.initPresenter(this)
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    // Nothing to prepare here; the adapter is built in setUpAdapter.
    override fun init() {
    }

    override fun setUpAdapter() {
        mAdapter = WebsiteListAdapter(requireContext())
        rv_hluttaw_list.layoutManager = LinearLayoutManager(requireContext())
        rv_hluttaw_list.adapter = mAdapter
    }

    // A null activeNetworkInfo counts as offline; while connected, the retry panel hides and the
    // spinner shows until hideLoading runs.
    override fun checkNetwork() {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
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
            mPresenter.checkNetwork()
        }
    }

    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress_bar.visibility = View.GONE
    }

    override fun dataResponse(websiteListResponse: WebsiteListResponse) {
        // A successful reply clears any error text left by an earlier failed try.
        tv_error_message.visibility = View.GONE
        // Only "en" shows the English table; any other LANGUAGE value shows the Myanmar one.
        mAdapter.setData(if (LANGUAGE == "en") websiteListResponse.govsite.tableEngData else websiteListResponse.govsite.tableMyanData)
    }

    override fun showErrorMessage(message: String) {
        tv_error_message.visibility = View.VISIBLE
        tv_error_message.text = message
    }

    // Passes destroy on to the presenter after the fragment's own teardown.
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    companion object {
        fun newFragment(): Fragment {
            return WebsiteListFragment()
        }
    }
}
