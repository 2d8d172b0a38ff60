/*
 * Shows a paged news list that can be sorted by latest or most viewed, searched from the activity
 * toolbar and extended by scrolling, and records each tapped article in a Realm history of recent
 * items. The fragment creates a NewsListPresenterImpl and passes itself in as the view, so the
 * presenter drives setup through the overridden view methods and sends results back through
 * dataResponse or showErrorMessage. init must run before setUpAdapter and listener, because those
 * read from, path, voList and realm. Every reload, sort change or search resets the shared page,
 * voList and isSearch state and then asks the presenter for page 1.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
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
import com.zaldato.portal.adapter.CustomSpinnerAdapter
import com.zaldato.portal.adapter.NewsListAdapter
import com.zaldato.portal.data.vos.NewsVO
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.delegate.NewsListDelegate
import com.zaldato.portal.mvp.presenter.NewsListPresenterImpl
import com.zaldato.portal.mvp.view.NewsListView
import com.zaldato.portal.network.response.NewsListResponse
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import io.realm.Realm

/**
 * Acts as the presenter's view and as the adapter's tap delegate, so both its data callbacks and
 * its item taps come back into this class.
 */
class NewsListFragment : BaseFragment(), NewsListView, NewsListDelegate {
    companion object {
        private const val PATH = "path"
        private const val FROM = "from"

        /**
         * Packs both values into the fragment arguments; init reads them back, and a missing key
         * becomes an empty string.
         */
        fun newFragment(from: String, path: String): Fragment {
            val fragment = NewsListFragment()
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString(PATH, path)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mAdapter: NewsListAdapter

    private lateinit var loadingDialog: DialogPlus

    private lateinit var mPresenter: NewsListPresenterImpl

    /**
     * Number of the last page requested; 1 marks a first load, which decides where errors and the
     * bottom progress bar appear.
     */
    private var page: Int = 1
    /**
     * Taken from each response; scrolling loads more only while page is below it.
     */
    private var lastPage: Int = 1
    /**
     * Guard that allows one next-page request at a time; the scroll listener clears it, and
     * dataResponse or showErrorMessage set it again.
     */
    private var isRecycler = true
    /**
     * True means the toolbar back icon leaves the screen; false while the search field is open,
     * when back closes the search instead.
     */
    private var isBack = true
    /**
     * Stays false until the spinner reports its first selection, so that the initial callback from
     * setup does not trigger a reload.
     */
    private var isFirstSpinnerSort = false
    /**
     * Chooses searchData over fetchData for later pages and changes how results and errors are
     * shown.
     */
    private var isSearch = false
    private var viewby: String = "latest"
    //"latest" or "mostview"
    private lateinit var path: String
    /**
     * Every path that sets isSearch to true assigns this first, so the scroll listener reads it
     * only after it is initialized.
     */
    private lateinit var search: String
    private lateinit var from: String
    /**
     * Collects the articles from every page loaded so far; a reset replaces it with a new empty
     * list instead of clearing it.
     */
    private lateinit var voList: MutableList<NewsVO>
    private lateinit var realm: Realm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_news_list, container, false)
        setUpPresenter()
        addFirebaseAnalytics(requireContext(), 7, "Latest News","Text")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpPresenter() {
        mPresenter = NewsListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // A missing argument becomes an empty string, so the adapter always receives a non-null
        // from and path.
        from = requireArguments().getString(FROM, "")
        path = requireArguments().getString(PATH, "")

        voList = mutableListOf()

        // Realm must be initialized before getDefaultInstance; the instance is closed in
        // onDestroy.
        Realm.init(requireContext())
        realm = Realm.getDefaultInstance()

    }

    override fun setUpAdapter() {
        mAdapter = NewsListAdapter(requireContext(), from, path, this)
        requireView().findViewById<RecyclerView>(R.id.rv_news_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_news_list).adapter = mAdapter
    }

    override fun setUpSpinner() {
        val items = ArrayList<String>()
        items.add(getString(R.string.latest))
        items.add(getString(R.string.most_viewed))
        val adapter = CustomSpinnerAdapter(requireContext(), items)
        requireView().findViewById<Spinner>(R.id.spinner_sort).adapter = adapter
    }

    override fun setUpLoadingDialog() {
        // Built as non-cancelable and shown at once, so the first load blocks input until
        // hideLoading dismisses it.
        loadingDialog = DialogPlus.newDialog(activity)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()

        loadingDialog.show()
    }

    override fun checkNetwork() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null active network counts as offline.
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (isConnected) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            Log.d("test_data", "page = $page")
            mPresenter.fetchData(page,viewby)
            // The bottom spinner is only for later pages; a first load relies on the dialog or the
            // main progress bar.
            if(page == 1) {
                requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
            }else{
                requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.VISIBLE
            }
        }else{
            // When offline, the retry layout appears only on a first load; a later page leaves the
            // current list in place.
            if(page == 1) {
                requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
            }
        }
    }

    override fun listener() {
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            if (isBack) {
                requireActivity().onBackPressed()
            } else {
                // Closing the search restores the title and clears the list, then reloads page 1
                // with the current sort order.
                isBack = true
                isSearch = false
                search = ""
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.GONE
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.VISIBLE
                page =1
                voList = mutableListOf()
                mAdapter.setData(voList)
                mPresenter.fetchData(page,viewby)
                mPresenter.showLoading()
            }
        }

        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_search).setOnClickListener {
            Log.d("test_data","search")
            // The icon has two roles: with an empty field it only opens the field, and with text
            // it starts a search from page 1.
            if(requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.isNotEmpty()){
                page = 1
                voList = mutableListOf()
                mAdapter.setData(voList)
                // The count is set to zero until the search results arrive.
                requireView().findViewById<TextView>(R.id.tv_news_count).text = "0"
                search = requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                mPresenter.searchData(search,page,"new")
                loadingDialog.show()
                isSearch = true
            }else {
                isBack = false
                requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.GONE
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.VISIBLE
            }
        }

        requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard search action repeats the search-icon branch but does not check for
                // empty text; returning true consumes the action, and any other action returns
                // false so that default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    page = 1
                    voList = mutableListOf()
                    mAdapter.setData(voList)
                    requireView().findViewById<TextView>(R.id.tv_news_count).text = "0"
                    search = requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                    Log.d("test_data", "search = $search")
                    mPresenter.searchData(search,page,"new")
                    loadingDialog.show()
                    isSearch = true
                    return true
                }
                return false
            }
        })

        requireView().findViewById<Spinner>(R.id.spinner_sort).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                parent.selectedView.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.VISIBLE
                parent.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorSpinner)
                // The first selection happens when the spinner is set up, so it does not reload
                if (isFirstSpinnerSort) {
                    loadingDialog.show()
                    // Position 0 maps to latest and any other position to mostview, following the
                    // order in which setUpSpinner added the items.
                    viewby = if (position == 0) "latest" else "mostview"
                    isBack = true
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.GONE
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.VISIBLE
                    search = ""
                    isSearch = false
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                    page = 1
                    // The adapter keeps the old rows until dataResponse passes it the new list.
                    voList = mutableListOf()
                    mPresenter.fetchData(page,viewby)
                }
                isFirstSpinnerSort = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_news_list).addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) returning false means the list is at its bottom. For
                // example, with page 2 and lastPage 5, page 3 is requested and isRecycler blocks
                // further requests until a response or error arrives.
                if(!recyclerView.canScrollVertically(1)){
                    Log.d("test_data","!!!")
                    if(isRecycler && page < lastPage){
                        page ++
                        Log.d("test_data","page == $page")
                        when (isSearch) {
                            true -> mPresenter.searchData(search,page,"new")
                            else -> mPresenter.fetchData(page, viewby)
                        }
                        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.VISIBLE
                        isRecycler = false
                    }
                }
            }
        })

        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener {
            // Retries through the presenter, which may lead back to checkNetwork.
            mPresenter.checkNetwork()
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Dismisses the dialog only when it is showing, so this is harmless when the dialog was
        // never shown for this load.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
    }

    override fun dataResponse(newsListResponse: NewsListResponse) {
        Log.d("test_data", "dataResponse size = ${newsListResponse.articles.size}")
        isRecycler = true
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        // Updated on every response, so the stop condition in the scroll listener follows the
        // latest total.
        lastPage = newsListResponse.lastPageNo
        // Pages are appended; for example, two pages of 10 articles leave 20 in the list.
        voList.addAll(newsListResponse.articles)
        requireView().findViewById<TextView>(R.id.tv_news_count).text = newsListResponse.totalCount.toString()
        mAdapter.setData(voList)
        // The empty check looks at this response only, not at the whole accumulated list.
        if(newsListResponse.articles.size == 0){
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = getString(R.string.no_data_available)
        }else{
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        }
        if (isSearch) {
            // In search mode the page counter comes from the response's lastInput, so the next
            // scroll asks for lastInput plus one.
            page = newsListResponse.lastInput
            requireView().findViewById<TextView>(R.id.tv_news_lbl).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_news_count).visibility = View.GONE
        }else {
            requireView().findViewById<TextView>(R.id.tv_news_lbl).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_news_count).visibility = View.VISIBLE
        }
    }

    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onError = $message")
        isRecycler = true
        // Errors are shown only while loading the first page; a failed later page leaves the list
        // as it is and gives its page back. A failed search shows the no-data text instead of the
        // raw message.
        if (page == 1) {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = if (isSearch) getString(R.string.no_data_available) else message
        } else {
            // For example, a failed page 3 sets page back to 2, so the next scroll at the bottom
            // requests page 3 again.
            page--
        }
    }

    override fun onTapItem(position: Int, newsVO: NewsVO) {
        // Finds an earlier history entry with the same mmTitle and deletes it, so that a repeated
        // tap moves the article to the newest id instead of adding a duplicate.
        val oldRecentItems = realm.where(RecentRealm::class.java).findAll().where().equalTo("mmTitle", newsVO.mynamrTitle).findFirst()
        if (oldRecentItems != null) {
            // A transaction is opened only when none is active, and it is committed right after
            // the delete.
            if (!realm.isInTransaction)
                realm.beginTransaction()
            oldRecentItems.deleteFromRealm()
            realm.commitTransaction()
        }

        // The next id is the current maximum plus one, or 1 when the table is empty; with ids 1 to
        // 4 stored, the new entry gets 5.
        val maxId: Number? = realm.where(RecentRealm::class.java).max("id")
        var id = if (maxId == null) 1 else (maxId.toInt() + 1)
        Log.d("test_data", "id = $id")
        realm.executeTransaction {
            val recentRealm = it.createObject(RecentRealm::class.java, id)
            recentRealm.type = "Latest News"
            recentRealm.engTitle = newsVO.engTitle
            recentRealm.mmTitle = newsVO.mynamrTitle
            recentRealm.engDepartmentName = newsVO.engDepartmentTitle
            recentRealm.mmDepartmentName = newsVO.myanmarDepartmentTitle
            recentRealm.engContent = newsVO.engContent
            recentRealm.mmContent = newsVO.myanmarContent
            recentRealm.date = newsVO.displaydate
            recentRealm.engLocation = newsVO.engLocation
            recentRealm.mmLocation = newsVO.myanmarLocation
            recentRealm.shareLink = newsVO.shareLink
            recentRealm.engImage = newsVO.imageUrl
            // Both image fields receive the same imageUrl.
            recentRealm.mmImage = newsVO.imageUrl
        }
        val recentItems = realm.where(RecentRealm::class.java).findAll()
        Log.d("test_data", "size = ${recentItems.size}")
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
        // The isInitialized check covers a fragment destroyed before init ran.
        if (::realm.isInitialized) realm.close()
    }
}
