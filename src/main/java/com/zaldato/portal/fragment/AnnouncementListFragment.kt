/*
 * Shows a paged list of announcements that can be sorted by latest or most viewed, searched from
 * the activity toolbar, and extended page by page as the list is scrolled to its bottom. The
 * fragment implements AnnouncementListView, so the presenter created in onCreateView receives its
 * requests, and results come back through dataResponse, showErrorMessage and the loading methods.
 * The fields page, lastPage, isSearch, viewby and voList are shared by every listener and decide
 * whether the next request is a search or a plain fetch. Each reset path sets page to 1 and
 * replaces voList before asking for a new first page. init must run before
 * setUpAnnouncementListAdapter, which reads path, and setUpLoadingDialog must run before any
 * listener or hideLoading touches the lateinit loadingDialog.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaldato.portal.R
import com.zaldato.portal.adapter.AnnouncementListAdapter
import com.zaldato.portal.adapter.CustomSpinnerAdapter
import com.zaldato.portal.data.vos.AnnouncementVO
import com.zaldato.portal.mvp.presenter.AnnouncementListPresenterImpl
import com.zaldato.portal.mvp.view.AnnouncementListView
import com.zaldato.portal.network.response.AnnouncementListResponse
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

class AnnouncementListFragment : BaseFragment(), AnnouncementListView {

    /**
     * Created in setUpPresenter before presenter.onCreateView is called, and released through
     * onDestroy.
     */
    private lateinit var mPresenter: AnnouncementListPresenterImpl
    private lateinit var mAdapter: AnnouncementListAdapter
    /**
     * Holds every page received so far. dataResponse appends to it, while resets swap in a new
     * list rather than clearing the old one.
     */
    private lateinit var voList: MutableList<AnnouncementVO>
    private lateinit var loadingDialog: DialogPlus
    /**
     * Set when a search is submitted and cleared to an empty string by a sort change. The scroll
     * listener reads it only while isSearch is true, and each path that sets isSearch true assigns
     * search first.
     */
    private lateinit var search: String
    private lateinit var path: String
    /**
     * Both start at 1, so scrolling to the bottom requests nothing until a response sets lastPage
     * above 1.
     */
    private var page = 1
    private var lastPage = 1
    /**
     * Selects searchAnnouncementList over fetchData for later pages, hides the count labels in
     * dataResponse, and makes showErrorMessage show the no-data text.
     */
    private var isSearch = false
    /**
     * Stays false until the spinner has reported its first selection.
     */
    private var isFirstSpinnerSort = false
    private var isRecycler = true
    /**
     * When true the toolbar back icon leaves the screen. It is false while the search field is
     * open, and then the icon closes search instead.
     */
    private var isBack = true
    // "latest" or "mostview"
    private var viewby = "latest"

    companion object {
        private const val PATH = "path"
        /**
         * Keeps path in the arguments bundle so init can read it back through requireArguments.
         */
        fun newFragment(path: String): Fragment{
            val fragment = AnnouncementListFragment()
            val bundle = Bundle()
            bundle.putString(PATH, path)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mView = inflater.inflate(R.layout.fragment_announcement_list, container, false)
        setUpPresenter()
        mPresenter.onCreateView()
        addFirebaseAnalytics(requireContext(),11,"Announcements","Text")
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpPresenter(){
        mPresenter = AnnouncementListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        val bundle = this.requireArguments()
        // A missing argument becomes an empty path.
        path = bundle.getString(PATH,"")
        voList = ArrayList()
    }

    override fun setUpAnnouncementListAdapter() {
        mAdapter = AnnouncementListAdapter(requireContext(),path,true)
        requireView().findViewById<RecyclerView>(R.id.rv_announcement_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_announcement_list).adapter = mAdapter
    }

    override fun setUpLoadingDialog() {
        // The dialog is not cancelable, so it closes only through hideLoading, which dismisses it
        // just when it is showing.
        loadingDialog = DialogPlus.newDialog(activity)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    override fun setUpSpinner() {
        val spinnerArrayList = ArrayList<String>()
        // The order of these items matters: the spinner listener maps position 0 to "latest" and
        // any other position to "mostview".
        spinnerArrayList.add(getString(R.string.latest))
        spinnerArrayList.add(getString(R.string.most_viewed))
        val adapter = CustomSpinnerAdapter(requireContext(),spinnerArrayList)
        requireView().findViewById<Spinner>(R.id.spinner_sort).adapter = adapter
    }

    override fun listener() {
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // In search mode the click closes the field, clears the query and reloads page 1
                // in the current sort order.
                if (isBack) {
                    requireActivity().onBackPressed()
                }else {
                    isBack = true
                    isSearch = false
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.GONE
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.VISIBLE
                    // reset
                    page = 1
                    voList = ArrayList()
                    // Passing the empty list clears the visible rows before the new first page
                    // arrives.
                    mAdapter.setData(voList)
                    mPresenter.fetchData(page,viewby)
                    mPresenter.showLoading()
                }
            }
        })

        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_search).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Log.d("test_data","search")
                // The icon works in two steps. A tap with an empty field only hides the title and
                // reveals the field, and a tap with text submits the query as page 1.
                if (requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.isNotEmpty()) {
                    page = 1
                    voList = ArrayList()
                    mAdapter.setData(voList)
                    requireView().findViewById<TextView>(R.id.tv_announcement_count).text = "0"
                    search = requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                    // Only page 1 is requested here. Later search pages come from the scroll
                    // listener while isSearch stays true.
                    mPresenter.searchAnnouncementList(search, page,"announcement")
                    loadingDialog.show()
                    isSearch = true
                } else {
                    isBack = false
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.GONE
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.VISIBLE
                }
            }
        })

        requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is handled, and it submits even an empty
                // query. Returning false leaves other actions to their default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // reset
                    page = 1
                    voList = ArrayList()
                    mAdapter.setData(voList)
                    requireView().findViewById<TextView>(R.id.tv_announcement_count).text = "0"
                    isSearch = true

                    search = requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                    Log.d("test_data","search = $search")
                    mPresenter.searchAnnouncementList(search, page,"announcement")
                    loadingDialog.show()
                    return true
                }
                return false
            }

        })

        requireView().findViewById<Spinner>(R.id.spinner_sort).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Restyles the selected row and the spinner background on every selection,
                // including the first.
                parent!!.selectedView.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.VISIBLE
                parent.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorSpinner)
                // the first selection happens on setup and must not refetch
                if (isFirstSpinnerSort) {
                    loadingDialog.show()
                    // For example, choosing the second item, position 1, sets viewby to
                    // "mostview".
                    viewby = if (position == 0)
                        "latest"
                    else
                        "mostview"
                    // reset
                    isBack = true
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.GONE
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.VISIBLE
                    search = ""
                    isSearch = false
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                    page = 1
                    voList = ArrayList()
                    // Unlike the other resets, this one does not pass the empty list to the
                    // adapter, so the old rows stay visible until dataResponse calls setData with
                    // the new list.
                    mPresenter.fetchData(page,viewby)
                }
                isFirstSpinnerSort = true
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        requireView().findViewById<RecyclerView>(R.id.rv_announcement_list).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down. For
                // example, with page 1 and lastPage 3, reaching the bottom requests page 2 and
                // sets the bottom progress bar visible.
                if (!recyclerView.canScrollVertically(1)) {
                    Log.d("test_data","!!!")
                    if (isRecycler) {
                        if (page < lastPage) {
                            page += 1
                            if (isSearch)
                                mPresenter.searchAnnouncementList(search, page,"announcement")
                            else
                                mPresenter.fetchData(page,viewby)
                            // Blocks further bottom-of-list loads until dataResponse or
                            // showErrorMessage sets isRecycler back to true, so repeated
                            // scroll-state changes at the bottom request each page once.
                            isRecycler = false
                            requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.VISIBLE
                        }
                    }
                }else{
                    Log.d("test_data","not !!!")
                }
            }
        })

        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Retry button on the offline layout. It runs a fresh connectivity check through
                // the presenter.
                mPresenter.checkNetwork()
            }

        })
    }

    override fun checkNetwork() {
        // Reads activeNetworkInfo from ConnectivityManager. A null network counts as disconnected.
        val activeNetwork = (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (activeNetwork?.isConnected == true) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            // Always retries with fetchData for the current page and sort, even when isSearch is
            // true. Page 1 shows the full progress bar and later pages show the bottom one.
            mPresenter.fetchData(page,viewby)
            if (page == 1)
                mPresenter.showLoading()
            else
                requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.VISIBLE
        } else {
            // When offline after the first page, the offline layout stays hidden.
            if (page == 1)
                requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        if (loadingDialog.isShowing)
            loadingDialog.dismiss()
        // Both bars are looked up in the root view and checked for null before they are hidden.
        if (requireView().findViewById<ProgressBar>(R.id.progress_bar) != null)
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        if (requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom) != null)
            requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
    }

    override fun dataResponse(announcementListResponse: AnnouncementListResponse) {
        Log.d("test_data","dataResponse")
        // lastPage from each response bounds the scroll listener's paging.
        lastPage = announcementListResponse.lastPage
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        // Reopens bottom-of-list loading after a page arrives.
        isRecycler = true
        // Pages are appended in arrival order, so voList grows by each page's articles.
        voList.addAll(announcementListResponse.articles)
        requireView().findViewById<TextView>(R.id.tv_announcement_count).text = announcementListResponse.totalCount.toString()
        mAdapter.setData(voList)
        if (isSearch) {
            // In search mode page is overwritten with the response's lastInput, so the next
            // scroll-triggered search continues from that value.
            page = announcementListResponse.lastInput
            requireView().findViewById<TextView>(R.id.tv_announcement_lbl).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_announcement_count).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_announcement_lbl).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_announcement_count).visibility = View.VISIBLE
        }
        // Only this response's articles are checked, so an empty later page shows the no-data
        // message even when earlier rows are listed.
        if (announcementListResponse.articles.size == 0) {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = getString(R.string.no_data_available)
        } else {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        }
    }

    override fun showErrorMessage(message: String) {
        Log.d("test_data","onErr = $message")
        // A failed next-page load gives its page back so scrolling to the bottom can request it again.
        if (!isRecycler) {
            if (page > 1)
                page -= 1
            isRecycler = true
        }
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        // Failed searches show the no-data text, while plain fetches show the presenter's message.
        requireView().findViewById<TextView>(R.id.tv_error_message).text = if (isSearch) getString(R.string.no_data_available) else message
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its work when the fragment is destroyed.
        mPresenter.onDestroy()
    }

}
