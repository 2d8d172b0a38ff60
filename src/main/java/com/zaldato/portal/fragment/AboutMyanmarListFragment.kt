/*
 * Shows the About Myanmar sections in a two-column grid. The presenter is made and bound in
 * onCreateView, and its onViewCreated then calls back setUpAdapter, checkNetwork and listener in
 * that order, so the adapter exists before any reply reaches dataResponse. When online, the
 * presenter's fetch ends in dataResponse or showErrorMessage, and either one is followed by
 * hideLoading. When offline, a panel with a connect button runs the check again.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zaldato.portal.R
import com.zaldato.portal.adapter.AboutMyanmarListAdapter
import com.zaldato.portal.mvp.presenter.AboutMyanmarListPresenterImpl
import com.zaldato.portal.mvp.view.AboutMyanmarListView
import com.zaldato.portal.network.response.AboutMyanmarListResponse
import kotlinx.android.synthetic.main.fragment_hluttaw_list.*

/**
 * The About Myanmar page of the Myanmar pager: the sections in two columns; a tap opens the
 * section's detail (or the travel screen), see AboutMyanmarListViewHolder.
 */
class AboutMyanmarListFragment : BaseFragment(), AboutMyanmarListView {
    // Made in onCreateView; onDestroy unbinds this view from it, so replies that arrive later are
    // dropped.
    private lateinit var mPresenter: AboutMyanmarListPresenterImpl
    private lateinit var mAdapter: AboutMyanmarListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_hluttaw_list, container, false)
        mPresenter = AboutMyanmarListPresenterImpl()
        mPresenter.initPresenter(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    override fun setUpAdapter() {
        mAdapter = AboutMyanmarListAdapter(requireContext())
        rv_hluttaw_list.layoutManager = GridLayoutManager(requireContext(), 2)
        rv_hluttaw_list.adapter = mAdapter
    }

    // A null activeNetworkInfo means no network and counts as offline; while connected, the
    // request goes out and the spinner shows until a reply hides it.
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
        // Retries through the presenter, which calls back checkNetwork.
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

    // A successful reply clears any error text left by an earlier failed try.
    override fun dataResponse(aboutMyanmarListResponse: AboutMyanmarListResponse) {
        tv_error_message.visibility = View.GONE
        mAdapter.setData(aboutMyanmarListResponse.aboutmyanmar)
    }

    override fun showErrorMessage(message: String) {
        tv_error_message.visibility = View.VISIBLE
        tv_error_message.text = message
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }
}
