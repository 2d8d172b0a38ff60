/*
 * Shows notification blogs in a vertical list for the USER_ID constant, with a presenter driving
 * the lifecycle and calling back through NotificationBlogListView. The presenter is built in
 * onCreateView and is then forwarded onCreateView, onViewCreated, onResume and onDestroy.
 * checkNetwork either hides the offline layout and requests data, or shows that layout, whose
 * connect button retries checkNetwork directly. A response swaps in the blog list and shows a
 * no-data message when the list is empty, and errors reuse the same text view.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.R
import com.zaldato.portal.adapter.NotificationBlogListAdapter
import com.zaldato.portal.data.vos.NotificationBlogVO
import com.zaldato.portal.mvp.presenter.NotificationBlogListPresenterImpl
import com.zaldato.portal.mvp.view.NotificationBlogListView
import com.zaldato.portal.network.response.NotificationBlogListResponse
import com.zaldato.portal.utils.USER_ID

class NotificationBlogListFragment : BaseFragment(), NotificationBlogListView {

    private lateinit var mAdapter: NotificationBlogListAdapter
    private lateinit var mPresenter: NotificationBlogListPresenterImpl
    /**
     * Holds the latest blogs: init gives it an empty list, and each response replaces it.
     */
    private lateinit var voList: ArrayList<NotificationBlogVO>

    companion object {
        fun newFragment(): Fragment {
            return NotificationBlogListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_notification_blog_list, container, false)
        // Must come before the next line, because mPresenter is lateinit.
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
        // Called on each resume, not only on first creation.
        mPresenter.onResume()
    }

    private fun setUpPresenter() {
        mPresenter = NotificationBlogListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        voList = ArrayList()
    }

    override fun setUpAdapter() {
        mAdapter = NotificationBlogListAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
    }

    override fun checkNetwork() {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo : NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            // The spinner is made visible directly here as well as through showLoading.
            mPresenter.fetchData(USER_ID)
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        }
    }

    override fun listener() {
        // Retries the local network check directly, with no presenter round trip.
        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener {
            checkNetwork()
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun notificationBlogResponse(response: NotificationBlogListResponse) {
        // Assigned before setData so that voList and the adapter hold the same list.
        voList = response.blogs
        mAdapter.setData(voList)

        // An empty response with zero blogs shows no_data_available in the error view instead of a
        // blank list, and any other count hides it, clearing an earlier error.
        if (voList.size == 0) {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = getString(R.string.no_data_available)
        } else {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        }

    }

    /**
     * The text is set here and tv_error_message is made visible so the message is shown.
     */
    override fun showErrorMessage(message: String) {
        // This is the same view as the empty-list message, so whichever of the two calls comes
        // later decides the text shown.
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_error_message).text = message
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

}
