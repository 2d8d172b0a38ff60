/*
 * Shows a paged list of videos with a two-entry sort spinner, loading data through a presenter and
 * taking results back through the view callbacks. The fragment keeps its paging state in page,
 * lastPage, viewby and the growing voList. Reaching the bottom of the list raises page and calls
 * the presenter's checkNetwork, and this class's checkNetwork fetches that page when a connection
 * exists. dataResponse appends each page and hands the whole list to the adapter. A failure or an
 * offline check on a later page moves page back, and a sort change starts over from page 1 with an
 * empty list.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaldato.portal.R
import com.zaldato.portal.adapter.CustomSpinnerAdapter
import com.zaldato.portal.adapter.VideoListAdapter
import com.zaldato.portal.data.vos.VideoVO
import com.zaldato.portal.mvp.presenter.VideoListPresenterImpl
import com.zaldato.portal.mvp.view.VideoListView
import com.zaldato.portal.network.response.VideoListResponse
import com.zaldato.portal.utils.SPINNER_POSITION
import com.zaldato.portal.utils.addFirebaseAnalytics

class VideoListFragment : BaseFragment(), VideoListView {
    private lateinit var mPresenter: VideoListPresenterImpl
    private lateinit var mAdapter: VideoListAdapter
    /**
     * Set by init from the FROM argument; it is an empty string when that key is absent.
     */
    private lateinit var from: String
    /**
     * One-based index of the most recently requested page; it is raised before a request and
     * lowered again when a later page fails.
     */
    private var page = 1
    /**
     * Blocks a second scroll-triggered request while one is in flight. dataResponse,
     * showErrorMessage or an offline checkNetwork turns it back on.
     */
    private var isRecycler = true
    private var isFirstSpinnerSort = false
    /**
     * Starts at 1 so no scroll paging happens until a response reports more pages; for example,
     * lastPage 3 allows loads of pages 2 and 3.
     */
    private var lastPage = 1
    /**
     * Sort key sent with every fetch: "latest" for spinner position 0, "mostview" for any other
     * position.
     */
    private var viewby = "latest"

    /**
     * Every loaded item across pages, in request order; a sort change replaces it with a new empty
     * list.
     */
    private lateinit var voList: MutableList<VideoVO>

    companion object {
        private const val FROM = "from"
        // The origin value travels in the arguments Bundle so init can read it back later, even
        // after the fragment is recreated.
        fun newFragment(from: String): Fragment {
            val fragment = VideoListFragment()
            val bundle = Bundle()
            bundle.putString(FROM, from)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video_list, container, false)

        // The presenter must exist before the next line, because any use of an unset lateinit
        // field throws UninitializedPropertyAccessException.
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
        mPresenter = VideoListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // requireArguments throws IllegalStateException when no Bundle was set; a missing key
        // falls back to the empty default.
        from = requireArguments().getString(FROM, "")
        voList = mutableListOf()
    }

    /**
     * The entry order matters, because the selection listener maps position 0 to "latest" and any
     * other position to "mostview".
     */
    override fun setUpSpinner() {

        val spinnerData = mutableListOf<String>().apply {
            add(getString(R.string.latest))
            add(getString(R.string.most_viewed))
        }

        val adapter = CustomSpinnerAdapter(context = requireContext(), mInflaterData = spinnerData)

        requireView().findViewById<Spinner>(R.id.spinner_sort).adapter = adapter
    }

    override fun setUpAdapter() {
        mAdapter = VideoListAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_video_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_video_list).adapter = mAdapter
    }

    override fun checkNetwork() {
        val connectivityManager: ConnectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // activeNetworkInfo is null when there is no default network, and that case counts as
        // offline.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            Log.d("test_data", "page = $page")
            mPresenter.fetchData(page, viewby)

            if (page == 1) {
                // First page uses the full-screen loader; later pages use the bottom one
                mPresenter.showLoading()
                requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
            } else {
                requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.VISIBLE
            }
        } else if (page == 1) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        } else {
            // Undoes the increment made by the scroll listener and unlocks paging, so the next
            // bottom scroll asks for the same page again; for example, page goes from 2 back to 1.
            page--
            isRecycler = true
        }
    }

    override fun listener() {
        requireView().findViewById<RecyclerView>(R.id.rv_video_list).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down, which is
                // also the case when the content is shorter than the screen.
                if(!recyclerView.canScrollVertically(1)){
                    Log.d("test_data", "!!!")
                    if(isRecycler){
                        // With lastPage 3, page 3 stops further requests; page 2 would advance to
                        // 3.
                        if(page<lastPage){
                            page++
                            Log.d("test_data", "page == $page")
                            isRecycler= false
                            mPresenter.checkNetwork()
                        }
                    }
                }
            }
        })

        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener{
            mPresenter.checkNetwork()
        }

        requireView().findViewById<Spinner>(R.id.spinner_sort).onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                // parent!! throws if the spinner passes null; the selected row shows its drop-down
                // icon and the spinner gets its tinted background.
                parent!!.selectedView.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.VISIBLE
                (parent as View).findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorSpinner)
                // The initial selection made when the adapter is set does not reload the list
                if (isFirstSpinnerSort) {
                    SPINNER_POSITION = position
                    Log.d("test_data", "position = $position && spinner position = $SPINNER_POSITION")
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                    viewby = if (position == 0) "latest" else "mostview"
                    // Paging restarts at page 1 with a fresh list, so dataResponse does not append
                    // the new order after the old items.
                    page = 1
                    voList = mutableListOf()
                    // Fetches directly, skipping checkNetwork and its connectivity test; the
                    // full-screen progress bar was made visible above.
                    mPresenter.fetchData(page, viewby)
                }
                isFirstSpinnerSort = true
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        // Both loaders are hidden, since either one may be showing depending on which page was
        // requested.
        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
    }

    override fun dataResponse(videoListResponse: VideoListResponse) {
        isRecycler = true
        // Refreshed on every response; it is the upper bound the scroll listener checks before
        // asking for another page.
        lastPage = videoListResponse.lastPage
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility =View.GONE
        voList.addAll(videoListResponse.articles)
        // The full accumulated list is passed each time, not just the newly loaded page.
        mAdapter.setData(voList)
        requireView().findViewById<TextView>(R.id.tv_video_count).text = " ${videoListResponse.totalCount}"
        Log.d("data","video list $voList")

    }

    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = $message")
        isRecycler = true
        // A first-page error is shown in place of the list; on later pages page is moved back, so
        // a retry requests the same page.
        if (page == 1){
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = message
        } else {
            page--
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

}
