/*
 * Lists mobile app gallery entries vertically and loads further pages as the user scrolls to the
 * bottom. The fragment creates MobileAppGalleryListPresenterImpl, registers itself and forwards
 * lifecycle steps, and the presenter answers through mobileAppGalleryListResponse,
 * showErrorMessage and the loading callbacks. page, lastPage and isRecycler drive paging together:
 * each response records the last page number and appends its items. The scroll listener then
 * requests the next page only while page is below lastPage and no page request is pending. A
 * failed later page rolls page back so the next scroll retries it.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaldato.portal.R
import com.zaldato.portal.adapter.MobileAppGalleryListAdapter
import com.zaldato.portal.data.vos.MobileAppGalleryVO
import com.zaldato.portal.mvp.presenter.MobileAppGalleryListPresenterImpl
import com.zaldato.portal.mvp.view.MobileAppGalleryListView
import com.zaldato.portal.network.response.MobileAppGalleryListResponse

class MobileAppGalleryListFragment : BaseFragment(), MobileAppGalleryListView {
    /**
     * Every page received is appended here, and the whole accumulated list goes to the adapter
     * each time.
     */
    private lateinit var voList: MutableList<MobileAppGalleryVO>
    /**
     * Set when a response arrives or a later page fails and cleared when the next page is requested, so only one
     * page request runs from scrolling at a time.
     */
    private var isRecycler = false
    private lateinit var mAdapter : MobileAppGalleryListAdapter
    private lateinit var mPresenter : MobileAppGalleryListPresenterImpl
    /**
     * Page currently loaded or being loaded; starts at 1 and is also the page checkNetwork
     * fetches.
     */
    private var page = 1
    /**
     * Taken from each response; while it stays at 1, the scroll listener never requests another
     * page.
     */
    private var lastPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mobile_app_gallery_list, container, false)
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpPresenter() {
        mPresenter = MobileAppGalleryListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        voList = mutableListOf()
    }

    override fun setUpAdapter() {
        mAdapter = MobileAppGalleryListAdapter(requireContext())

        requireView().findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    override fun setUpLoadingDialog() {

    }

    override fun checkNetwork() {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means no active network and is treated as offline.
        val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
        if (isConnected) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            // Fetches the current page, so a retry after a first-page failure asks for page 1
            // again.
            mPresenter.fetchMobileAppGalleryList(page)
        } else {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        }
    }

    override fun listener() {
        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener {
            // Calls this fragment's own checkNetwork, so a retry re-checks connectivity before
            // fetching.
            checkNetwork()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reached the bottom of the list: load the next page if one is left
                if (!recyclerView.canScrollVertically(1)) {
                    Log.d("test_scroll", "last")
                    // Example: lastPage is 3 after the first response; reaching the bottom with
                    // page 1 and isRecycler true clears the flag and requests page 2, and further
                    // scrolls are ignored until that response or its error sets the flag again.
                    if (page < lastPage) {
                        if (isRecycler) {
                            isRecycler = false
                            page++
                            mPresenter.fetchMobileAppGalleryList(page)
                            // The bottom spinner marks a next-page load; hideLoading hides it
                            // along with the main one.
                            requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility =  View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
    }

    override fun mobileAppGalleryListResponse(response: MobileAppGalleryListResponse) {
        isRecycler = true
        lastPage = response.lastPageNo
        // Items are appended rather than replacing the list, so earlier pages stay on screen.
        voList.addAll(response.data)

        mAdapter.setData(voList)

        requireView().findViewById<TextView>(R.id.tv_mobile_app_gallery_count).text = response.count
    }

    override fun showErrorMessage(message: String) {
        // Only a first-page failure shows the message; a later-page failure is silent.
        if (page == 1) {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = message
        } else {
            // Undoes the scroll listener's increment, so a failed page 2 returns page to 1, and
            // setting the flag again lets the next scroll request page 2 again.
            page--
            isRecycler = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    companion object {
        fun newFragment() : Fragment {
            val fragment = MobileAppGalleryListFragment()
            return fragment
        }
    }
}
