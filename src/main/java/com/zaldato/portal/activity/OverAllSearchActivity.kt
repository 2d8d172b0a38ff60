/*
 * Runs a news search screen: it sends the typed query to a presenter, shows the results in a list
 * that loads more pages as the user scrolls to the bottom, and saves each tapped article in Realm
 * as a recent entry. onCreate only builds the presenter and calls its onCreate, so the presenter
 * decides when init, setUpAdapter, setUpLoadingDialog, checkNetwork and listener run. init must
 * run before any code that reads the lateinit fields. Paging state is shared by the input
 * listeners, the scroll listener, dataResponse and showErrorMessage: page, lastPage, isSearch and
 * isRecycler.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaldato.portal.R
import com.zaldato.portal.adapter.OverAllSearchListAdapter
import com.zaldato.portal.data.vos.NewsVO
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.delegate.NewsListDelegate
import com.zaldato.portal.mvp.presenter.OverAllSearchListPresenterImpl
import com.zaldato.portal.mvp.view.OverAllSearchListView
import com.zaldato.portal.network.response.NewsListResponse
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import io.realm.Realm
import kotlinx.android.synthetic.main.activity_over_all_search.*

class OverAllSearchActivity : BaseActivity(),OverAllSearchListView, NewsListDelegate {

    private lateinit var mAdapter:OverAllSearchListAdapter
    // Holds the articles from every page of the current search. A new search replaces it with an
    // empty list, and each response hands the whole list to the adapter.
    private lateinit var voList: MutableList<NewsVO>
    private lateinit var realm : Realm
    private lateinit var mPresenter:OverAllSearchListPresenterImpl

    // Becomes true once a query is sent. It decides whether reaching the bottom fetches another
    // page and whether the count labels are hidden.
    private var isSearch = false
    // page starts at 1 and counts up. lastPage comes from the latest response and caps paging.
    // While both are 1, scrolling loads nothing.
    private var page = 1
    private var lastPage = 1
    private lateinit var search: String
    // Guards paging. It is set false when a next-page request goes out and set true again by a
    // response or an error, so repeated bottom-of-list events cannot send the same page twice.
    private var isRecycler = true
    // Becomes false after the search icon is tapped with an empty field. The next back tap then
    // resets the search state instead of leaving the screen.
    private var isBack = true

    private lateinit var from:String
    private lateinit var path:String

    private lateinit var loadingDialog:DialogPlus

    companion object {
        private const val FROM = "from"
        private const val PATH = "path"

        /**
         * init reads both extras with !!, so an intent that is not built here must still carry
         * FROM and PATH.
         */
        fun newIntent(context: Context, from:String, path:String): Intent {
            val intent = Intent(context, OverAllSearchActivity::class.java)
            intent.putExtra(FROM,from)
            intent.putExtra(PATH,path)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_over_all_search)

        setUpPresenter()
        mPresenter.onCreate()
    }


    private fun setUpPresenter(){
        mPresenter = OverAllSearchListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // If the extra is missing, !! throws a NullPointerException.
        from = intent.getStringExtra(FROM)!!
        path = intent.getStringExtra(PATH)!!

        voList = mutableListOf()
        // Realm.init has to come before getDefaultInstance. onDestroy closes this instance.
        Realm.init(this)
        realm = Realm.getDefaultInstance()
    }

    override fun setUpAdapter() {
        mAdapter =  OverAllSearchListAdapter(this,this)
        rv_overall_search.layoutManager = LinearLayoutManager(this)
        rv_overall_search.adapter = mAdapter

    }

    override fun setUpLoadingDialog() {
        // The dialog cannot be cancelled, so only hideLoading dismisses it.
        loadingDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250,0,250,0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    override fun checkNetwork() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no network, and that counts as disconnected.
        val isConnected = activeNetwork != null && activeNetwork.isConnected

        if (isConnected){
            network_layout.visibility= View.GONE
            Log.d("test_data", "page = $page")

            // The bottom spinner appears only for pages after the first, because those pages add
            // to a list that is already showing.
            if (page == 1) progress_bar_bottom.visibility = View.GONE
            else progress_bar_bottom.visibility = View.VISIBLE

        }else{
            // When the device is offline on a later page, the loaded list stays and the network
            // layout is not shown.
            if (page == 1) network_layout.visibility = View.VISIBLE
        }
    }

    override fun listener() {

        // Resetting here clears the query and sets page back to 1. It does not clear voList or
        // send a new request.
        iv_toolbar_back.setOnClickListener {
            if (isBack) onBackPressed()
            else{
                isBack = true
                isSearch = false
                search = ""
                page = 1
            }
        }


        iv_toolbar_search.setOnClickListener {
            // An empty field sends no request and only arms the back button to reset.
            if (et_toolbar_search.text.isNotEmpty()){
                page = 1
                voList = mutableListOf()
                search=et_toolbar_search.text.toString()
                mPresenter.searchData(search,page,"new")
                loadingDialog.show()
                isSearch = true
            }else isBack = false

        }

        et_toolbar_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action with non-empty text is consumed by returning true.
                // Every other action returns false, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (et_toolbar_search.text.isNotEmpty()) {
                        page = 1
                        voList = mutableListOf()
                        search = et_toolbar_search.text.toString()
                        Log.d("test_data", "search = $search")
                        mPresenter.searchData(search, page, "new")
                        loadingDialog.show()
                        isSearch = true
                        return true
                    }
                }
                return false
            }

        })

        // Load the next page once the list is scrolled to the bottom
        rv_overall_search.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false when the list cannot move further down, which
                // means its last item has been reached.
                if (!recyclerView.canScrollVertically(1)){
                    Log.d("test_data","!!!")

                    if (isRecycler){

                        // Example: with page 2 and lastPage 5, page becomes 3 and page 3 is
                        // requested. With page 5 and lastPage 5, nothing happens.
                        if (page < lastPage){
                            page ++
                            Log.d("test_data","page == $page")

                            // Only a submitted search fetches the next page.
                            if (isSearch) mPresenter.searchData(search,page,"new")
                            else hideLoading()

                            progress_bar_bottom.visibility = View.VISIBLE
                            isRecycler = false
                        }

                    }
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

    override fun dataResponse(newsListResponse: NewsListResponse) {
        // Allows paging again now that the requested page has arrived.
        isRecycler = true
        tv_error_message.visibility =View.GONE
        lastPage = newsListResponse.lastPageNo
        voList.addAll(newsListResponse.articles)

        tv_news_count.text = newsListResponse.totalCount.toString()
        mAdapter.setData(voList)

        if (isSearch){
            // In search mode the server's lastInput replaces page, so the next scroll counts up
            // from that value.
            page = newsListResponse.lastInput
            tv_news_lbl.visibility = View.GONE
            tv_news_count.visibility = View.GONE
        }else{
            tv_news_lbl.visibility = View.VISIBLE
            tv_news_count.visibility = View.VISIBLE
        }
    }

    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onError = $message")
        // Clears the paging guard so that a failed page does not block further scrolling.
        isRecycler=true
        // Only a failure on the first page replaces the screen with the message. Later page errors
        // keep the loaded list, give their page back and allow paging again.
        if (page == 1) {
            tv_error_message.visibility = View.VISIBLE
            tv_error_message.text = message
        } else {
            page--
        }
    }

    override fun onTapItem(position: Int, newsVO: NewsVO) {

        // Remove an existing recent entry with the same title before re-adding it
        var findRealm = realm.where(RecentRealm::class.java).findAll().where().equalTo("mmTitle",newsVO.mynamrTitle).findFirst()

        if (findRealm != null){
            // A new transaction is opened only if none is open. The commit that follows runs in
            // either case.
            if (!realm.isInTransaction)
                realm.beginTransaction()
            findRealm.deleteFromRealm()
            realm.commitTransaction()

        }

        // max("id") returns null when the table is empty, which gives nextId 1. Existing ids 1 to
        // 4 give 5.
        val currentIdNumber = realm.where(RecentRealm::class.java).max("id")
        val nextId : Int
        if (currentIdNumber == null){
            nextId = 1
        }else{
            nextId = currentIdNumber.toInt() + 1
        }


        Log.d("test_data","id = $nextId")

        // executeTransaction opens and commits its own transaction. createObject uses nextId as
        // the primary key.
        realm.executeTransaction {

            val t= it.createObject(RecentRealm::class.java, nextId)
            t.type = "Latest News"
            t.engTitle = newsVO.engTitle
            t.mmTitle = newsVO.mynamrTitle
            t.engDepartmentName = newsVO.engDepartmentTitle
            t.mmDepartmentName = newsVO.myanmarDepartmentTitle
            t.engContent = newsVO.engContent
            t.mmContent = newsVO.myanmarContent
            t.date = newsVO.displaydate
            t.engLocation = newsVO.engLocation
            t.mmLocation = newsVO.myanmarLocation
            t.shareLink = newsVO.shareLink
            // Both the English and Myanmar image fields get the same imageUrl.
            t.engImage = newsVO.imageUrl
            t.mmImage = newsVO.imageUrl

        }

        // This query only logs the stored count and changes nothing.
        val s = realm.where(RecentRealm::class.java)
        Log.d("test_data","size = ${s.findAll().size}")

    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check covers an activity that is destroyed before init assigned realm.
        if (::realm.isInitialized && !realm.isClosed) realm.close()
    }
}
