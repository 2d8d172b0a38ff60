/*
 * Shows a paged list of videos and loads more as the user scrolls to the bottom. Lifecycle events
 * go to a TutorialListPresenterImpl, and the fragment implements the VideoListView callbacks that
 * fill the list, show loaders and report errors. The fields page, lastPage and isRecycler are
 * shared by checkNetwork, the scroll listener, dataResponse and showErrorMessage: together they
 * decide which page is requested next and whether a request is already in flight. The presenter
 * must exist before any callback runs, and init must run before voList is used.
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
import android.widget.AdapterView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.R
import com.zaldato.portal.adapter.CustomSpinnerAdapter
import com.zaldato.portal.adapter.VideoListAdapter
import com.zaldato.portal.data.vos.VideoVO
import com.zaldato.portal.mvp.presenter.TutorialListPresenterImpl
import com.zaldato.portal.mvp.view.VideoListView
import com.zaldato.portal.network.response.VideoListResponse
import com.zaldato.portal.utils.SPINNER_POSITION
import com.zaldato.portal.utils.addFirebaseAnalytics
import kotlinx.android.synthetic.main.fragment_video_list.*
import kotlinx.android.synthetic.main.fragment_video_list.view.*

class TutorialListFragment : BaseFragment(), VideoListView {

    // Created in setUpPresenter from onCreateView; onViewCreated and onDestroy depend on it
    // already being set.
    private lateinit var mPresenter: TutorialListPresenterImpl
    private lateinit var mAdapter: VideoListAdapter

    // The spinner fires once on setup; only later selections trigger a reload
    private var isFirstSpinnerSort: Boolean = false

    // The page most recently requested; if that request fails or the device is offline, it is
    // rolled back by one so the same page can be asked for again.
    private var page: Int = 1
    // Starts at 1, so the scroll listener cannot request page 2 until a response has set the real
    // value.
    private var lastPage: Int = 1
    private var isRecycler: Boolean = true
    // Holds every page loaded so far, in order; it is replaced, not cleared, when the sort
    // changes.
    private lateinit var voList: MutableList<VideoVO>
    private lateinit var from: String

    companion object {
        private const val FROM = "from"
        /**
         * Passes the caller's value through the arguments bundle, which init later reads back.
         */
        fun newFragment(from: String): Fragment {
            val fragment = TutorialListFragment()
            val bundle = Bundle()
            bundle.putString(FROM, from)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video_list, container, false)
        // Hides the sort spinner and the count labels, although their listeners and text are still
        // set up later.
        view.spinner_sort.visibility = View.GONE
        view.tv_video_lbl.visibility = View.GONE
        view.tv_video_count.visibility = View.GONE
        // Must come before the next call, because mPresenter is lateinit and would throw if it
        // were read before being set.
        setUpPresenter()
        mPresenter.onCreateView()
        addFirebaseAnalytics(requireContext(), 19, "Videos", "Video")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpPresenter() {
        mPresenter = TutorialListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // Falls back to an empty string if the argument is missing.
        from = requireArguments().getString(FROM, "")
        voList = mutableListOf()
    }

    override fun setUpSpinner() {
        val categoryList: MutableList<String> = mutableListOf()
        // The item order fixes the meaning of the positions: 0 is latest and 1 is most viewed, and
        // the selection listener stores that index in SPINNER_POSITION.
        categoryList.add(getString(R.string.latest))
        categoryList.add(getString(R.string.most_viewed))
        val adapter = CustomSpinnerAdapter(requireContext(), categoryList)
        spinner_sort.adapter = adapter
    }

    override fun setUpAdapter() {
        mAdapter = VideoListAdapter(requireContext())
        rv_video_list.layoutManager = LinearLayoutManager(requireContext())
        rv_video_list.adapter = mAdapter
    }

    override fun checkNetwork() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null active network counts as offline.
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (isConnected) {
            network_layout.visibility = View.GONE
            Log.d("test_data", "page = $page")
            mPresenter.fetchData(page, "")
            // Page 1 shows the full-screen loader, and later pages show only the bottom bar.
            if (page == 1) {
                mPresenter.showLoading()
                progress_bar_bottom.visibility = View.GONE
            } else {
                progress_bar_bottom.visibility = View.VISIBLE
            }
        } else {
            // Offline on page 1 shows the retry layout. Offline on a later page, for example page
            // 2, rolls back to 1 and reopens the gate, so the next bottom scroll asks for page 2
            // again.
            if (page == 1) {
                network_layout.visibility = View.VISIBLE
            } else {
                page -= 1
                isRecycler = true
            }
        }

    }

    override fun listener() {
        rv_video_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollVertically(1)) {
                    Log.d("test_data", "!!!")
                    // isRecycler stays false until dataResponse, showErrorMessage or an offline
                    // checkNetwork runs, so repeated bottom-of-list scroll events cannot advance
                    // page twice for one request. With lastPage = 3, page goes 1 → 2 → 3 and then
                    // stops.
                    if (isRecycler && page < lastPage) {
                        page += 1
                        Log.d("test_data", "page == $page")
                        isRecycler = false
                        mPresenter.checkNetwork()
                    }
                }
            }
        })

        // Retries with the current page value by going through the same connectivity check.
        btn_connect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mPresenter.checkNetwork()
            }
        })

        spinner_sort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Runs on every selection, including the first one, so the drop-down icon and
                // background are styled even when no reload happens.
                val iv = parent!!.selectedView.findViewById<ImageView>(R.id.iv_drop_down)
                iv.visibility = View.VISIBLE
                (parent as View).findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorSpinner)

                if (isFirstSpinnerSort) {
                    SPINNER_POSITION = position
                    Log.d("test_data", "position = $position && spinner position = $SPINNER_POSITION")
                    progress_bar.visibility = View.VISIBLE
                    // Resetting page and the list makes the new sort replace the old results
                    // instead of being appended to them; lastPage keeps its old value until the
                    // new response arrives.
                    page = 1
                    voList = mutableListOf()
                    mPresenter.fetchData(page, "")
                }
                isFirstSpinnerSort = true
            }
        }
    }

    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE

    }

    override fun hideLoading() {
        progress_bar.visibility = View.GONE
        progress_bar_bottom.visibility = View.GONE
    }

    override fun dataResponse(videoListResponse: VideoListResponse) {
        isRecycler = true
        lastPage = videoListResponse.lastPage
        tv_error_message.visibility = View.GONE
        // Each page is appended and the whole list is handed to the adapter, so after two pages of
        // 10 the adapter receives 20 items.
        voList.addAll(videoListResponse.articles)
        mAdapter.setData(voList)
        // The count is prefixed with a space.
        tv_video_count.text = " ${videoListResponse.totalCount}"
        Log.d("data", "video list ${voList}")

    }

    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = $message")
        isRecycler = true
        // A failure on page 1 shows the message. On a later page, for example 3, it rolls back to
        // 2 so that the next bottom scroll asks for 3 again.
        if (page == 1) {
            tv_error_message.visibility = View.VISIBLE
            tv_error_message.text = message
        } else {
            page -= 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }
}
