/*
 * Pages through newspapers, either the plain list or search results, and shows the server's total
 * count. The toolbar's back and search icons and its search field belong to the activity and are
 * found by id; the fragment only sets their listeners. Paging state is shared by the scroll
 * listener, the toolbar handlers and the reply callbacks: a request raises or resets page,
 * dataResponse appends to voList and records lastPage, and showErrorMessage undoes a failed page.
 * loadingDialog is lateinit, so setUpLoadingDialog must run before checkNetwork, hideLoading or a
 * search uses it.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaldato.portal.R
import com.zaldato.portal.adapter.NewspaperListAdapter
import com.zaldato.portal.data.vos.NewspaperVO
import com.zaldato.portal.mvp.presenter.NewspaperListPresenterImpl
import com.zaldato.portal.mvp.view.NewspaperListView
import com.zaldato.portal.network.response.NewspaperListResponse
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import kotlinx.android.synthetic.main.fragment_news_list.*

/**
 * Lists newspapers by page, switching between the list and search results from the toolbar, as
 * the news list does; a row opens the paper's PDF, see NewspaperListViewHolder.
 */
class NewspaperListFragment : BaseFragment(), NewspaperListView {
    companion object {
        fun newFragment(): Fragment {
            return NewspaperListFragment()
        }
    }

    private lateinit var mAdapter: NewspaperListAdapter
    private lateinit var loadingDialog: DialogPlus
    private lateinit var mPresenter: NewspaperListPresenterImpl

    // The page last asked for; a new list or search sets it back to 1, and it is lowered again
    // when a later page fails.
    private var page: Int = 1
    // The page count from the last reply; it starts at 1, so scrolling asks for nothing until a
    // reply reports more pages.
    private var lastPage: Int = 1
    // False while a scroll-triggered page is in flight, so each arrival at the bottom sends only
    // one request; a reply or an error sets it back to true.
    private var isRecycler = true
    // True while the title shows, so back leaves the screen; false while the search field is open.
    private var isBack = true
    // Chooses whether later pages come from searchData with search or from fetchData.
    private var isSearch = false
    // The text taken when the search started; later pages reuse it even if the field is edited in
    // the meantime.
    private var search = ""
    // Holds every loaded page, appended in order; a reset makes a new list rather than clearing
    // this one.
    private var voList: MutableList<NewspaperVO> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_news_list, container, false)
        mPresenter = NewspaperListPresenterImpl()
        mPresenter.initPresenter(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    override fun setUpAdapter() {
        // The layout is the news list's; newspapers have no sort order, so its spinner is hidden.
        spinner_sort.visibility = View.GONE
        mAdapter = NewspaperListAdapter(requireContext())
        rv_news_list.layoutManager = LinearLayoutManager(requireContext())
        rv_news_list.adapter = mAdapter
    }

    // The dialog is shown at once and cannot be cancelled; hideLoading dismisses it, and so does
    // checkNetwork when offline.
    override fun setUpLoadingDialog() {
        loadingDialog = DialogPlus.newDialog(activity)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
        loadingDialog.show()
    }

    // Fetches the current page rather than page 1, so a retry after going offline reloads the page
    // that was wanted.
    override fun checkNetwork() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetworkInfo?.isConnected == true) {
            network_layout.visibility = View.GONE
            mPresenter.fetchData(page)
        } else {
            if (loadingDialog.isShowing) loadingDialog.dismiss()
            network_layout.visibility = View.VISIBLE
        }
    }

    // Starts a search from page 1 with the toolbar's text.
    private fun searchFirstPage() {
        page = 1
        // The list and count are emptied before the request, so earlier results don't show while
        // the search runs.
        voList = mutableListOf()
        mAdapter.setData(voList)
        tv_news_count.text = "0"
        search = requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
        mPresenter.searchData(search, page)
        loadingDialog.show()
        isSearch = true
    }

    override fun listener() {
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            // While the search field is open, back closes it and reloads the list.
            if (isBack) {
                requireActivity().onBackPressed()
            } else {
                // Closing the search goes back to page 1 of the plain list, with the field emptied
                // and the title shown again.
                isBack = true
                isSearch = false
                search = ""
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.GONE
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.VISIBLE
                page = 1
                voList = mutableListOf()
                mAdapter.setData(voList)
                mPresenter.fetchData(page)
                mPresenter.showLoading()
            }
        }

        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_search).setOnClickListener {
            // The first tap opens the search field; a tap with text in it runs the search.
            if (requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.isNotEmpty()) {
                searchFirstPage()
            } else {
                isBack = false
                requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.GONE
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.VISIBLE
            }
        }

        // The keyboard's search key runs the same search; returning true consumes the action, and
        // other actions fall through.
        requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFirstPage()
                    return true
                }
                return false
            }
        })

        rv_news_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // At the bottom, the next page is asked for once, until page reaches lastPage.
                if (!recyclerView.canScrollVertically(1) && isRecycler && page < lastPage) {
                    // Example: at page 1 of lastPage 3, reaching the bottom asks for page 2 and
                    // blocks further requests; after its reply, page 3 is asked for, and then 3 <
                    // 3 fails, so paging stops.
                    page++
                    if (isSearch) mPresenter.searchData(search, page) else mPresenter.fetchData(page)
                    progress_bar_bottom.visibility = View.VISIBLE
                    isRecycler = false
                }
            }
        })

        btn_connect.setOnClickListener {
            mPresenter.checkNetwork()
        }
    }

    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        progress_bar.visibility = View.GONE
        progress_bar_bottom.visibility = View.GONE
    }

    override fun dataResponse(newspaperListResponse: NewspaperListResponse) {
        isRecycler = true
        // lastPage is taken from each reply, so a search brings its own page count.
        lastPage = newspaperListResponse.lastPage
        // Pages are appended; a new list or search resets voList and page first.
        voList.addAll(newspaperListResponse.articles)
        mAdapter.setData(voList)
        // The count is the server's total, not the number of rows loaded so far.
        tv_news_count.text = newspaperListResponse.totalCount.toString()
        if (voList.isEmpty()) {
            tv_error_message.visibility = View.VISIBLE
            tv_error_message.text = getString(R.string.no_data_available)
        } else {
            tv_error_message.visibility = View.GONE
        }
    }

    override fun showErrorMessage(message: String) {
        isRecycler = true
        // Only a failed first page shows the message; a failed later page keeps the list.
        if (page == 1) {
            tv_error_message.visibility = View.VISIBLE
            // A failed first search page shows the no-data text instead of the server's message.
            tv_error_message.text = if (isSearch) getString(R.string.no_data_available) else message
        } else {
            // Example: if page 3 fails, page drops back to 2, and the next scroll to the bottom
            // asks for page 3 again.
            page--
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }
}
