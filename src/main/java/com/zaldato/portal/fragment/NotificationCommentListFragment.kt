/*
 * Shows the user's notification comments in a vertical list. Each lifecycle hook hands off to the
 * matching presenter method, and results come back through the view callbacks. The connectivity
 * check hides the offline panel, fetches the list for USER_ID and shows the progress bar when
 * online; otherwise it shows the offline panel, and its retry button repeats the check. A response
 * replaces the adapter's data and turns on a no-data message when the list is empty.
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
import com.zaldato.portal.adapter.NotificationCommentListAdapter
import com.zaldato.portal.data.vos.NotificationCommentListVO
import com.zaldato.portal.mvp.presenter.NotificationCommentListPresenterImpl
import com.zaldato.portal.mvp.view.NotificationCommentListView
import com.zaldato.portal.network.response.NotificationCommentListResponse
import com.zaldato.portal.utils.USER_ID
import kotlinx.android.synthetic.main.fragment_notification_comment_list.view.*

class NotificationCommentListFragment : BaseFragment(), NotificationCommentListView {

    // Set in onCreateView before any other lifecycle hook runs, so onViewCreated, onResume and
    // onDestroy can call it directly.
    private lateinit var mPresenter: NotificationCommentListPresenterImpl
    private lateinit var mAdapter: NotificationCommentListAdapter

    private lateinit var voList: List<NotificationCommentListVO>

    companion object {
        fun newFragment(): Fragment {
            return NotificationCommentListFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_comment_list, container, false)
                .apply {
                    setUpPresenter()
                    mPresenter.onCreateView()
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    private fun setUpPresenter() {
        mPresenter = NotificationCommentListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        voList = ArrayList()
    }

    override fun setUpAdapter() {
        mAdapter = NotificationCommentListAdapter(requireContext())
        requireView().rv_list.layoutManager = LinearLayoutManager(requireContext())
        requireView().rv_list.adapter = mAdapter
    }

    override fun checkNetwork() {
        val newNetworkInfo = (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

        // activeNetworkInfo is null when no network is active, so a null value and a not-connected
        // network both lead to the offline panel.
        if (newNetworkInfo != null && newNetworkInfo.isConnected) {
            requireView().network_layout.visibility = View.GONE
            mPresenter.fetchData(USER_ID)
            requireView().progress_bar.visibility = View.VISIBLE
        } else {
            requireView().network_layout.visibility = View.VISIBLE
        }
    }

    override fun listener() {
        // Retry runs the same check, so a successful retry hides the panel and starts a new fetch.
        requireView().btn_connect.setOnClickListener {
            checkNetwork()
        }
    }

    override fun showLoading() {
        requireView().progress_bar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().progress_bar.visibility = View.GONE
    }

    override fun notificationCommentListResponse(notificationCommentListResponse: NotificationCommentListResponse) {
        // The whole list is replaced, not appended to; an empty list still reaches the adapter and
        // then shows the no-data text.
        voList = notificationCommentListResponse.mbmessagelist
        mAdapter.setData(voList)

        if (voList.isEmpty()) {
            requireView().tv_error_message.visibility = View.VISIBLE
            requireView().tv_error_message.text = getString(R.string.no_data_available)
        } else {
            requireView().tv_error_message.visibility = View.GONE
        }

    }

    override fun showErrorMessage(message: String) {
        // Only the text changes; the message stays visible or hidden as the last response left it.
        requireView().tv_error_message.text = message
    }
}
