/*
 * Shows notification enquiries in a vertical RecyclerView, passing lifecycle events to a presenter
 * and getting results back through the NotificationEnquiryListView methods it implements. The
 * presenter is built and bound in onCreateView before anything is forwarded to it, because
 * onViewCreated, onResume and onDestroy all reach it through the lateinit field. A fetch starts
 * from checkNetwork only when a connected network is found. Otherwise an offline panel in the
 * layout is shown, and its connect button runs the same check again. Each successful response is
 * appended to voList, and the whole list is handed to the adapter.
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
import com.zaldato.portal.adapter.NotificationEnquiryListAdapter
import com.zaldato.portal.data.vos.NotificationEnquiryVO
import com.zaldato.portal.mvp.presenter.NotificationEnquiryListPresenterImpl
import com.zaldato.portal.mvp.view.NotificationEnquiryListView
import com.zaldato.portal.network.response.NotificationEnquiryListResponse
import kotlinx.android.synthetic.main.fragment_notification_enquiry_list.*

class NotificationEnquiryListFragment : BaseFragment(), NotificationEnquiryListView {

    //var
    private var page = 1
    // Holds the last page count from the most recent successful response.
    private var lastPage = 1

    //presenter
    private lateinit var mPresenter: NotificationEnquiryListPresenterImpl

    //adapter
    private lateinit var mAdapter: NotificationEnquiryListAdapter

    // vo
    private lateinit var voList: MutableList<NotificationEnquiryVO>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_notification_enquiry_list, container, false)
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // voList is cleared on every resume, so items appended after a return to the screen do not
        // pile onto those from the earlier visit.
        voList = mutableListOf()
        mPresenter.onResume()
    }

    private fun setUpPresenter() {
        mPresenter = NotificationEnquiryListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        voList = mutableListOf()
    }

    override fun setUpAdapter() {
        mAdapter = NotificationEnquiryListAdapter(requireContext())
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
    }

    override fun checkNetwork() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // A null activeNetworkInfo means there is no default network, and it is treated the same
        // as a network that is not connected.
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        if (isConnected) {
            network_layout.visibility = View.GONE
            // The progress bar is shown only after the request is handed off, and only when the
            // network is up.
            mPresenter.fetchNotificationEnquiryList(page)
            progress_bar.visibility = View.VISIBLE
        } else {
            network_layout.visibility = View.VISIBLE
        }
    }

    override fun listener() {
        btn_connect.setOnClickListener {
            checkNetwork()
        }
    }

    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress_bar.visibility = View.GONE
    }

    // Responses with a false status are ignored entirely. For example, an empty first page leaves
    // voList at size 0, so the no-data text is shown. A later page with items hides it again,
    // because the check uses the accumulated list and not just this page.
    override fun notificationEnquiryListResponse(response: NotificationEnquiryListResponse) {
        if (response.status){
            lastPage = response.lastPageCount
            voList.addAll(response.data)
            mAdapter.setData(voList)
            if (voList.size == 0){
                tv_error_message.visibility = View.VISIBLE
                tv_error_message.text = getString(R.string.no_data_available)
            }else{
                tv_error_message.visibility = View.GONE
            }
        }
    }

    override fun showErrorMessage(message: String) {
        tv_error_message.text = message
    }

    companion object {
        fun newFragment(): Fragment {
            return NotificationEnquiryListFragment()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }
}
