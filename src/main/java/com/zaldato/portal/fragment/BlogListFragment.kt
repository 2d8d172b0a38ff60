/*
 * Shows a paged list of blog posts, either the general list or a single post opened from a
 * notification, and hands UI events to BlogListPresenterImpl, which answers through the
 * BlogListView callbacks. Each page is appended to voList, and the whole list is then passed to
 * the adapter again. page, lastPage and isRecycler control infinite scroll, so the scroll listener
 * starts at most one next-page request until a response or an error re-enables it. A toolbar
 * search mode, tracked by isBack and isSearch, makes later pages come from the search call instead
 * of the plain fetch. Tapping an item records it in a Realm recent list, and the Realm opened in
 * init is closed in onDestroy.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.R
import com.zaldato.portal.activity.CommentListActivity
import com.zaldato.portal.adapter.BlogListAdapter
import com.zaldato.portal.data.vos.BlogVO
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.delegate.BlogDelegate
import com.zaldato.portal.mvp.presenter.BlogListPresenterImpl
import com.zaldato.portal.mvp.view.BlogListView
import com.zaldato.portal.network.response.BlogListResponse
import com.zaldato.portal.network.response.NotificationBlogDetailResponse
import com.zaldato.portal.utils.COMMENT_POSITION
import com.zaldato.portal.utils.ACTION_COMMENT
import com.zaldato.portal.utils.IS_CALL
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import io.realm.Realm

class BlogListFragment : BaseFragment(), BlogListView, BlogDelegate {

    /**
     * Next page to request; it is reset to 1 whenever the list is rebuilt and is stepped back on a
     * failed later page.
     */
    private var page =1
    /**
     * Last page number reported by the server; scrolling stops requesting once page reaches it.
     */
    private var lastPage =1
    /**
     * Paging gate: it is cleared when a next-page request starts and set again by dataResponse or
     * showErrorMessage, so repeated scroll events can't start overlapping loads.
     */
    private var isRecycler = true
    /**
     * Chooses whether a next page comes from searchBlogist with the saved query or from fetchData.
     */
    private var isSearch = false
    /**
     * When false, the toolbar back icon closes search mode instead of leaving the screen.
     */
    private var isBack = true
    private lateinit var from : String
    private lateinit var voList: MutableList<BlogVO>
    private lateinit var mAdapter: BlogListAdapter
    private lateinit var mPresenter: BlogListPresenterImpl
    private lateinit var loadingDialog: DialogPlus
    /**
     * Last submitted query. It is read by the scroll listener only while isSearch is true, and
     * isSearch is only set after this is assigned.
     */
    private lateinit var search: String
    private lateinit var realm: Realm

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_blog_list, container, false)
        setUpPresenter()
        mPresenter.onCreateView()
        addFirebaseAnalytics(requireContext(), 16, "Blogs", "Text")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // check() reads from, voList and mAdapter, so they must already be set (by init and
        // setUpAdapter) before this point, or the lateinit access throws.
        mPresenter.onViewCreated()
        setUpLoadingDialog()
        check()
    }

    private fun check(){
        // Notification mode starts with an empty adapter and hides the toolbar search, since only
        // one post is shown.
        if (from == "noti_blog"){
            mAdapter.setData(voList)
            requireActivity().findViewById<ImageView>(R.id.iv_toolbar_search).visibility = GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // IS_CALL is a shared flag, and clearing it here makes the reload happen once per request.
        // loadingDialog exists by now because onViewCreated runs before onResume.
        if (IS_CALL){
            page = 1
            isSearch = false
            mPresenter.fetchData(page, USER_ID)
            voList = ArrayList()
            IS_CALL = false
            loadingDialog.show()
        }
    }

    private fun setUpPresenter(){
        mPresenter = BlogListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        val args = requireArguments()
        // A missing argument gives an empty string, which is treated as the normal list mode.
        from = args.getString(FROM, "")
        voList = ArrayList()
        Realm.init(context)
        realm = Realm.getDefaultInstance()
    }

    private fun setUpLoadingDialog(){
        // The dialog can't be cancelled by the user, so it stays until hideLoading dismisses it.
        loadingDialog = DialogPlus.newDialog(requireActivity())
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    override fun setUpAdapter() {
        mAdapter = BlogListAdapter(requireContext(),this)
        requireView().findViewById<RecyclerView>(R.id.rv_blog_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_blog_list).adapter = mAdapter
    }

    override fun checkNetwork() {
        if (from != "noti_blog"){
            val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // Offline on a later page shows nothing new, so the loaded items stay visible. Offline
            // on page 1 swaps in the network layout, whose connect button asks the presenter to
            // check again.
            if (networkInfo != null && networkInfo.isConnected){
                requireView().findViewById<View>(R.id.network_layout).visibility = GONE
                mPresenter.fetchData(page,USER_ID)
                if(page == 1)
                    mPresenter.showLoading()
            }else if (page == 1){
                requireView().findViewById<View>(R.id.network_layout).visibility = VISIBLE
            }
        }else{
            // class_pk holds "<number>#<text>"
            val classPK = requireArguments().getString(CLASS_PK)!!
            mPresenter.fetchNotiData(USER_ID, classPK.split("#")[0].toLong(), classPK.split("#")[1])
            mPresenter.showLoading()
        }
    }

    override fun listener() {
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            // isBack is cleared when the search field is opened, so the first back press after
            // that leaves search mode and reloads page 1 of the plain list.
            if (isBack){
                requireActivity().onBackPressed()
            }else{
                isBack = true
                isSearch = false
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = GONE
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = VISIBLE
                page = 1
                voList = ArrayList()
                mAdapter.setData(voList)
                mPresenter.fetchData(page,USER_ID)
                mPresenter.showLoading()
            }
        }
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_search).setOnClickListener {
            Log.d("test_data", "search")
            // The first tap with an empty field only opens the search field. A tap with text
            // starts a fresh search from page 1 and clears the old items at once.
            if (requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.isNotEmpty()){
                page = 1
                voList = ArrayList()
                mAdapter.setData(voList)
                search =  requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                Log.d("test_data", "search ${search}")
                mPresenter.searchBlogist(search, page)
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = VISIBLE
                isSearch = true
            }else{
                isBack = false
                requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = GONE
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = VISIBLE
            }
        }
        requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setOnEditorActionListener{ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                page = 1
                voList = ArrayList()
                mAdapter.setData(voList)
                search =  requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                Log.d("test_data", "search = ${search}")
                mPresenter.searchBlogist(search,page)
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = VISIBLE
                isSearch = true
                true
            }else{
                false
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_blog_list).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires when the list can't scroll further down. For example, with page 2 and
                // lastPage 3 it requests page 3, and after that 3 < 3 fails, so no more requests
                // are made.
                if (!recyclerView.canScrollVertically(1) && from != "noti" && isRecycler && page < lastPage){
                    page += 1
                    if (isSearch){
                        mPresenter.searchBlogist(search, page)
                    }else
                        mPresenter.fetchData(page,USER_ID)
                    requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = VISIBLE
                    isRecycler = false
                }
            }
        })
        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener {
            mPresenter.checkNetwork()
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = VISIBLE
    }

    override fun hideLoading() {
        // The dialog is shown only by onResume, so it is dismissed only if it is showing. Both
        // progress bars are hidden whichever load finished.
        if (loadingDialog.isShowing){
            loadingDialog.dismiss()
        }
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = GONE
        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = GONE
    }

    override fun dataResponse(blogListResponse: BlogListResponse) {
        Log.d("test_data", "dataResponse")
        lastPage = blogListResponse.lastPageNo
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = GONE
        // Re-enables next-page loading after the scroll listener blocked it.
        isRecycler = true
        // Items are appended, so after a reset voList must already be a fresh list, or the old
        // pages would stay.
        voList.addAll(blogListResponse.blog)
        mAdapter.setData(voList)
        // An empty page keeps the loaded items in the adapter and shows the no-data
        // message.
        if (blogListResponse.blog.size == 0){
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = getString(R.string.no_data_available)
        }else {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = GONE
            lastPage = blogListResponse.lastPageNo
        }
    }

    override fun notificationResponse(notificationBlogDetailResponse: NotificationBlogDetailResponse) {
        // In notification mode the single post is appended as the only item.
        voList.add(notificationBlogDetailResponse.blogs)
        mAdapter.setData(voList)
    }

    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = $message")
        isRecycler = true
        // Errors on later pages keep the loaded items on screen. Resetting isRecycler and giving
        // the page back lets the next scroll retry it.
        if (page == 1){
            // A page-1 error has nothing loaded to keep, so the message takes the list's place.
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = message
        }else{
            page -= 1
        }
    }

    override fun onTapCommentItem(position: Int, blogVO: BlogVO) {
        // The tapped position is kept in the shared COMMENT_POSITION. The message list is read
        // from voList at that position, while the key comes from the tapped blogVO.
        COMMENT_POSITION = position
        startActivity(CommentListActivity.newIntent(requireContext(), voList[position].messageList, blogVO.pKString,"blog"))
        requireActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
    }

    override fun onTapItem(position: Int, blogVO: BlogVO) {
        // An existing recent entry with the same mmTitle is deleted first, so the tapped post is
        // not stored twice.
        var p = realm.where(RecentRealm::class.java).findAll().where().equalTo("mmTitle", blogVO.mynamrTitle).findFirst()
        if (p != null) {
            // A transaction is begun only if none is open, but commitTransaction always runs after
            // the delete.
            if(!realm.isInTransaction){
                realm.beginTransaction()
            }
            p.deleteFromRealm()
            realm.commitTransaction()
        }
        var max = realm.where(RecentRealm::class.java).max("id")
        // New ids continue after the current maximum: ids 1 to 4 give 5, and an empty table gives
        // 1. If the deleted entry held the maximum, its id is reused, so a re-tapped post gets the
        // highest id again.
        var id = if (max == null) 1 else max.toInt() + 1
        Log.d("test_data", "id = $id")
        // createObject takes id as the primary key, which is why the id is worked out before the
        // transaction.
        realm.executeTransaction{
                realm2 ->
            val recentRealm = realm2.createObject(RecentRealm::class.java, id)
            recentRealm.type = getString(R.string.forms)
            recentRealm.engTitle = blogVO.engTitle
            recentRealm.mmTitle = blogVO.mynamrTitle
            recentRealm.engDepartmentName = blogVO.engDepartmentTitle
            recentRealm.mmDepartmentName = blogVO.myanmarDepartmentTitle
            recentRealm.engContent = blogVO.engContent
            recentRealm.mmContent = blogVO.myanmarContent
        }
        val recent = realm.where(RecentRealm::class.java).findAll()
        Log.d("test_data", "size = ${recent.size}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // ACTION_COMMENT is a shared flag and is reset whenever this screen is destroyed.
        ACTION_COMMENT = false
        mPresenter.onDestroy()
        // The isInitialized guard skips close when init never ran, because reading an unset
        // lateinit would throw.
        if (::realm.isInitialized && !realm.isClosed) {
            realm.close()
        }
    }

    companion object{
        private const val FROM = "from"
        private const val CLASS_PK = "class_pk"
        /**
         * Passing "noti_blog" as from switches the fragment to notification mode. classpk is then
         * read by checkNetwork and has to follow the "<number>#<text>" form.
         */
        fun newFragment(from: String, classpk: String): Fragment{
            val fragment  = BlogListFragment()
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString(CLASS_PK, classpk)
            fragment.arguments = bundle
            return fragment
        }
    }
}
