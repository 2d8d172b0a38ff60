/*
 * Shows a paged list of discussions, with a toolbar search, more pages loaded on reaching the
 * bottom of the list, and an offline panel with a retry button. The fragment builds its presenter
 * in onCreateView and passes itself in, and the presenter answers through the view callbacks such
 * as dataResponse, showErrorMessage and the loading methods. The fields page, lastPage, isSearch,
 * search, isRecycler and voList are shared by every listener and callback: they decide which
 * request runs next and where its rows go. Each reset path clears voList and page before asking
 * for page 1, and the shared IS_CALL flag makes onResume do the same.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.R
import com.zaldato.portal.activity.CommentListActivity
import com.zaldato.portal.adapter.DiscussionListAdapter
import com.zaldato.portal.data.vos.DiscussionVO
import com.zaldato.portal.delegate.DiscussionDelegate
import com.zaldato.portal.mvp.presenter.DiscussionListPresenterImpl
import com.zaldato.portal.mvp.view.DiscussionListView
import com.zaldato.portal.network.response.DiscussionListResponse
import com.zaldato.portal.utils.ACTION_COMMENT
import com.zaldato.portal.utils.COMMENT_POSITION
import com.zaldato.portal.utils.IS_CALL
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

class DiscussionListFragment : BaseFragment(), DiscussionListView, DiscussionDelegate {

    /**
     * Built in onViewCreated by setUpLoadingDialog, so onResume and hideLoading, which both use
     * it, must not run before that.
     */
    private lateinit var loadingDialog: DialogPlus
    private lateinit var mAdapter: DiscussionListAdapter
    private lateinit var mPresenter: DiscussionListPresenterImpl
    /**
     * The last page requested. A failed request for any page after the first sets it back by one.
     */
    private var page = 1
    /**
     * Taken from the latest non-empty response. For example, with page 2 and lastPage 3, reaching
     * the bottom asks for page 3, and after that no more pages are requested because 3 is not
     * below 3.
     */
    private var lastPage = 1
    /**
     * False while a next-page request is pending, and set back to true by dataResponse or
     * showErrorMessage, so that repeated scroll events cannot ask for the same page twice.
     */
    private var isRecycler = true
    /**
     * Collects the rows of every page loaded so far. Resets swap in a new list rather than
     * clearing the old one.
     */
    private lateinit var voList: MutableList<DiscussionVO>
    /**
     * True means the back arrow leaves the screen. False while the search field is open, and the
     * arrow then closes the search and reloads the full list.
     */
    private var isBack = true
    /**
     * Decides whether later pages come from searchDiscussionList or fetchData. Every place that
     * sets it to true assigns search first, so the lateinit search is set whenever it is read.
     */
    private var isSearch = false
    private lateinit var search: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_discussion_list, container, false)
        // The presenter has to exist before mPresenter.onCreateView and every later presenter
        // call.
        setUpPresenter()
        mPresenter.onCreateView()
        addFirebaseAnalytics(requireContext(),
            17,
            "Discussions",
            "Text"
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
        setUpLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        // IS_CALL is a shared flag set outside this class. When it is set, the list reloads from
        // page 1 and the flag is cleared, so later resumes do not reload. The adapter keeps its
        // old rows until dataResponse hands it the new list.
        if (IS_CALL) {
            page = 1
            voList = ArrayList()
            isSearch = false
            mPresenter.fetchData(page, USER_ID)
            loadingDialog.show()
            IS_CALL = false
        }
    }

    private fun setUpPresenter() {
        this.mPresenter = DiscussionListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        voList = ArrayList()
    }

    private fun setUpLoadingDialog() {
        // The dialog is centred and cannot be cancelled by the user, so only hideLoading dismisses
        // it.
        loadingDialog = DialogPlus.newDialog(activity).setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    override fun setUpAdapter() {
        mAdapter = DiscussionListAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.rv_discussion_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    /**
     * When connected, the offline panel is hidden and the current page is fetched, with a spinner
     * only for page 1. When offline, the panel is shown only for page 1, so a later page with no
     * network changes nothing on screen. The retry button reaches this method through the
     * presenter.
     */
    override fun checkNetwork() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (isConnected) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            mPresenter.fetchData(page, USER_ID)
            if (page == 1) {
                mPresenter.showLoading()
            }
        } else {
            if (page == 1) {
                requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
            }
        }
    }

    override fun listener() {
        // While search is open, the back arrow hides the field, clears its text, shows the title
        // again, empties the adapter and reloads page 1 without a search.
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isBack) {
                    requireActivity().onBackPressed()
                } else {
                    isBack = true
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.GONE
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.VISIBLE
                    page = 1
                    isSearch = false
                    voList = ArrayList()
                    mAdapter.setData(voList)
                    mPresenter.fetchData(page, USER_ID)
                    mPresenter.showLoading()
                }
            }
        })

        // A tap with an empty field only opens the field and switches the back arrow into
        // close-search mode. A tap with text starts a new search from page 1.
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Log.d("test_data", "search")
                val et = requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text
                if (et.isNotEmpty()) {
                    page = 1
                    voList = ArrayList()
                    mAdapter.setData(voList)
                    search = requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                    mPresenter.searchDiscussionList(search, page)
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                    isSearch = true
                } else {
                    isBack = false
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.GONE
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.VISIBLE
                }
            }
        })

        // The keyboard search action runs the same page-1 search as the search icon, using
        // whatever text is in the field. Returning true marks the action as handled.
        requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1
                    voList = ArrayList()
                    mAdapter.setData(voList)
                    search = requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                    Log.d("test_data", "search = $search")
                    mPresenter.searchDiscussionList(search, page)
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                    isSearch = true
                    return true
                }
                return false
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rv_discussion_list).addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // at the bottom. A new page is requested only if no request is pending and more
                // pages remain.
                if (!recyclerView.canScrollVertically(1) && isRecycler) {
                    if (page < lastPage) {
                        page += 1
                        if (isSearch) {
                            mPresenter.searchDiscussionList(search, page)
                        } else {
                            mPresenter.fetchData(page, USER_ID)
                        }
                        isRecycler = false
                    }
                }
            }
        })

        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.checkNetwork()
            }
        })
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Dismisses the dialog only if it is showing. It also hides both the top and bottom
        // progress bars, whichever one the request used.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
    }

    /**
     * The new rows are appended to voList before the whole list goes to the adapter, so each page
     * adds to what is already shown. An empty page 1 shows the no-data message. An empty later
     * page changes nothing and keeps lastPage as it was.
     */
    override fun dataResponse(discussionListResponse: DiscussionListResponse) {
        Log.d("test_data", "dataResponse")
        isRecycler = true
        voList.addAll(discussionListResponse.discussion)
        requireView().findViewById<TextView>(R.id.tv_count).text = "Discussion - ${discussionListResponse.totalCount}"
        mAdapter.setData(voList)
        if (discussionListResponse.discussion.size == 0) {
            if (page == 1) {
                // Replaces the adapter contents with the empty list from the response, so no rows
                // remain from before the reset.
                mAdapter.setData(discussionListResponse.discussion)
                requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_error_message).text = getString(R.string.no_data_available)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
            lastPage = discussionListResponse.lastPageNo
        }
    }

    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = $message")
        // The scroll gate is reopened here so that the next time the list reaches the bottom the
        // request can be tried again.
        isRecycler = true
        // Errors are shown only for page 1. A failed later page leaves the rows already shown
        // untouched and gives its page back for the next scroll.
        if (page == 1) {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = message
        } else {
            page -= 1
        }
    }

    override fun onTapCommentItem(position: Int, discussionVO: DiscussionVO) {
        // The position is stored in the shared COMMENT_POSITION. The message list is read from
        // voList at that position, while the key comes from the tapped item.
        COMMENT_POSITION = position
        startActivity(CommentListActivity.newIntent(requireContext(), voList[position].messageList, discussionVO.pKString, "discussion"))
        requireActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared ACTION_COMMENT flag and then tells the presenter the fragment is gone.
        ACTION_COMMENT = false
        mPresenter.onDestroy()
    }

    companion object {

        fun newFragment(): Fragment {
            return DiscussionListFragment()
        }
    }
}
