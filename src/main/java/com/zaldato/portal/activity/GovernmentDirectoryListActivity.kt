/*
 * Shows a paged list of government directory entries, filtered either by a department chosen in a
 * spinner or by free text typed into the toolbar. The activity is the view for
 * GovernmentDirectoryPresenterImpl: it sends fetch and search requests through the presenter and
 * gets department names, directory pages and errors back through the GovernmentDirectoryView
 * callbacks. The fields page, lastPage, departmentName, search and isSearch record which query is
 * active, and each new query resets page to 1 and replaces voList before it requests data.
 * Scrolling to the bottom requests the next page of the active query, and isRecycler allows only
 * one such request until a response or error arrives.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.R
import com.zaldato.portal.adapter.CustomSpinnerAdapter
import com.zaldato.portal.adapter.GovernmentDirectoryListAdapter
import com.zaldato.portal.data.vos.DepartmentNameVO
import com.zaldato.portal.data.vos.GovernmentDirectoryVO
import com.zaldato.portal.mvp.presenter.GovernmentDirectoryPresenterImpl
import com.zaldato.portal.mvp.view.GovernmentDirectoryView
import com.zaldato.portal.network.response.DepartmentNameListResponse
import com.zaldato.portal.network.response.GovernmentDirectoryListResponse
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.android.synthetic.main.activity_government_directory_list.*

class GovernmentDirectoryListActivity : BaseActivity(), GovernmentDirectoryView {
    companion object {
        private const val PATH = "path"
        private const val TITLE = "title"
        /**
         * Builds the launch intent. Both extras are required, because init() casts them to
         * non-null String, so starting this activity without them fails there.
         */
        fun newIntent(context: Context, path: String, title: String): Intent {
            val intent = Intent(context, GovernmentDirectoryListActivity::class.java)
            intent.putExtra(PATH, path)
            intent.putExtra(TITLE, title)
            return intent
        }
    }
    private lateinit var path: String
    private var title = ""

    private lateinit var mPresenter: GovernmentDirectoryPresenterImpl
    private lateinit var loadingDialog: DialogPlus
    private lateinit var mAdapter: GovernmentDirectoryListAdapter
    // Collects every loaded page of the current query. Each new query assigns a fresh list instead
    // of clearing this one, and the adapter is given this list after each change.
    private lateinit var voList: MutableList<GovernmentDirectoryVO>
    // depNameList holds display names at the same indices as depNameVOList, and onItemSelected
    // relies on that to map a spinner position to a department key.
    private var depNameList: MutableList<String> = mutableListOf()
    private var depNameVOList: List<DepartmentNameVO> = mutableListOf()
    // page is the last page requested for the active query, and lastPage is the last page number
    // the server reported. Paging stops once page reaches lastPage.
    private var page = 1
    private var lastPage = 1
    // True when no next-page request is pending. The scroll listener clears it, and a response or
    // an error sets it again.
    private var isRecycler = true
    // False until the spinner's first onItemSelected call. While it is false, checkNetwork also
    // fetches the department names.
    private var isFirstSpinner = false
    private var departmentName = "all"
    // isSearch marks search mode, which hides the count and turns errors into a no-data message.
    // search holds the query text, and the scroll listener pages by search whenever it is
    // non-empty.
    private var isSearch = false
    private var search = ""
    // When false, the search field is open and the toolbar back button closes it instead of
    // leaving the activity.
    private var isBack = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_government_directory_list)
        setUpPresenter()
        mPresenter.onCreate()
        addFirebaseAnalytics(this@GovernmentDirectoryListActivity, 10, "Government Directory", "Text")
        // setUpToolbar reads path and title, which only init() assigns. path is lateinit, so
        // init() must already have run at this point, or reading it throws.
        setUpToolbar()
    }

    private fun setUpPresenter() {
        mPresenter = GovernmentDirectoryPresenterImpl()
        mPresenter.initPresenter(this@GovernmentDirectoryListActivity)
    }

    override fun init() {
        path = intent.getStringExtra(PATH) as String
        title = intent.getStringExtra(TITLE) as String
        voList = mutableListOf()
        iv_toolbar_search.visibility = View.VISIBLE
    }

    override fun setUpLoadingDialog() {
        Log.d("test_data","setUpLoadingDialog")
        // Creates a centred, non-cancelable dialog with a transparent background and shows it at
        // once. hideLoading dismisses it, and the search and spinner handlers show it again for
        // each new query.
        loadingDialog = DialogPlus.newDialog(this@GovernmentDirectoryListActivity)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
        loadingDialog.show()
    }

    private fun setUpToolbar() {
        tv_toolbar_title.text = title
        tv_toolbar_path.text = path
        tv_path.text = path
    }

    override fun setUpDepartmentNameSpinner() {
        spinner.adapter = CustomSpinnerAdapter(this@GovernmentDirectoryListActivity,depNameList)
    }

    // Builds the adapter from the depNameList field, the same list that departmentNameDataResponse
    // has just filled.
    private fun setUpDepartmentNameSpinner(departNameList: List<String>) {
        spinner.adapter = CustomSpinnerAdapter(this@GovernmentDirectoryListActivity,depNameList)
    }

    override fun setUpAdapter() {
        mAdapter = GovernmentDirectoryListAdapter(this@GovernmentDirectoryListActivity)
        rv_government_directory_list.layoutManager = LinearLayoutManager(this@GovernmentDirectoryListActivity)
        rv_government_directory_list.adapter = mAdapter
    }

    // Loads only when there is an active, connected network. Department names are requested only
    // before the spinner's first selection, and then the directory page for departmentName and
    // page is requested.
    override fun checkNetwork() {
        val connectivityManager = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected) {
            network_layout.visibility = View.GONE
            if(!isFirstSpinner){
                mPresenter.fetchDepartmentNameData()
            }
            mPresenter.fetchGovernmentDirectoryData(departmentName,page)
        } else {
            // Being offline while loading a later page leaves the loaded rows in place; the
            // offline layout only replaces an initial load.
            if (page == 1) {
                network_layout.visibility = View.VISIBLE
            }
        }
    }

    override fun listener() {
        iv_toolbar_back.setOnClickListener {
            // isBack is true outside search mode, so the button just leaves the activity.
            if(isBack){
                onBackPressed()
            }else{
                // Closes search mode and reloads the unfiltered list from page 1.
                isBack = true
                isSearch = false
                search = ""
                et_toolbar_search.visibility= View.GONE
                et_toolbar_search.setText("")
                cl_title.visibility = View.VISIBLE
                page = 1
                departmentName = "all"
                // A selection change makes the spinner callback load page 1 itself.
                val reloadedBySpinner = spinner.selectedItemPosition > 0
                spinner.setSelection(0)
                voList = mutableListOf()
                mAdapter.setData(voList)
                if (!reloadedBySpinner) {
                    mPresenter.fetchGovernmentDirectoryData(departmentName,page)
                }
                mPresenter.showLoading()
            }

        }

        iv_toolbar_search.setOnClickListener{
            Log.d("test_data","search")
            // A non-empty field starts a search, while an empty one only opens the field, so the
            // first tap reveals it and a later tap submits.
            if(et_toolbar_search.text.isNotEmpty()){
                page = 1
                voList = mutableListOf()
                mAdapter.setData(voList)
                tv_directory_count.text = "0"
                search = et_toolbar_search.text.toString()
                mPresenter.searchGovernmentDirectoryData(search,page)
                loadingDialog.show()
                isSearch = true
                // isSearch is set just above, so onItemSelected ignores this reset to position 0
                // and the search results are not replaced by a department load.
                spinner.setSelection(0)
            }else{
                isBack = false
                cl_title.visibility = View.GONE
                et_toolbar_search.visibility= View.VISIBLE
            }
        }

        // The keyboard's search action runs the same search as the toolbar icon. Returning true
        // consumes the action, and any other action falls through.
        et_toolbar_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                voList = mutableListOf()
                mAdapter.setData(voList)
                tv_directory_count.text = "0"
                search = et_toolbar_search.text.toString()
                mPresenter.searchGovernmentDirectoryData(search,page)
                loadingDialog.show()
                isSearch = true
                spinner.setSelection(0)
                true
            } else {
                false
            }
        }
        tv_path.setOnClickListener {
            // Starts the main screen, then finishAffinity finishes this activity and those below
            // it in the task with the same affinity, so going back does not return here.
            startActivity(UserMainActivity.newIntent(this@GovernmentDirectoryListActivity,true))
            finishAffinity()
        }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
            override fun onItemSelected( parent: AdapterView<*>?, view: View?, position: Int, id: Long ) {
                // The selected row shows its drop-down icon, and the row container gets the light
                // grey background.
                parent!!.selectedView.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.VISIBLE
                parent.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorGrayLight)
                // The first selection comes from setting up the spinner, not from the user
                // During a search only the reset to position 0 is skipped; a department pick ends the search.
                if (isFirstSpinner && (!isSearch || position != 0)) {
                    Log.d("test_data", "position = $position")
                    isBack = true
                    et_toolbar_search.visibility= View.GONE
                    cl_title.visibility = View.VISIBLE
                    et_toolbar_search.setText("")
                    search = ""
                    isSearch = false
                    Log.d("test_data", "position = $position")
                    Log.d("test_data", "position = $position")
                    // The position indexes depNameVOList directly, so it must line up with the
                    // names the spinner adapter shows.
                    departmentName = depNameVOList[position].key
                    page = 1
                    voList = mutableListOf()
                    // The adapter keeps showing the old rows until the response fills the new
                    // voList.
                    mPresenter.fetchGovernmentDirectoryData(departmentName,page)
                    loadingDialog.show()
                }
                // Set after the check, so the first call, which setup triggers, is skipped. From
                // then on checkNetwork no longer fetches department names again.
                isFirstSpinner = true
            }
        }


        rv_government_directory_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) returning false means the list is at its bottom. With
                // lastPage 3 and page 1, reaching the bottom requests page 2, then page 3, and
                // nothing after that.
                if (!recyclerView.canScrollVertically(1) && isRecycler && page < lastPage) {
                    page++
                    if(search.isNotEmpty()){
                        mPresenter.searchGovernmentDirectoryData(search,page)
                    }else{
                        mPresenter.fetchGovernmentDirectoryData(departmentName,page)
                    }
                    progress_bar_bottom.visibility = View.VISIBLE
                    // Blocks further page requests until governmentDirectoryDataResponse or
                    // showErrorMessage sets it back.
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
        Log.d("test_data","hideLoading")
        // Dismisses the dialog only if it is showing, and hides both the full-screen and the
        // bottom progress bars.
        if (loadingDialog.isShowing){
            Log.d("test_data","isShowing")
            loadingDialog.dismiss()
        }else{
            Log.d("test_data","notShowing")
        }
        progress_bar.visibility = View.GONE
        progress_bar_bottom.visibility = View.GONE


    }

    override fun departmentNameDataResponse(departmentNameListResponse: DepartmentNameListResponse) {
        Log.d("test_data","departmentNameDataResponse")
        // The response list is kept whole for key lookup. Its names are appended to depNameList,
        // in English when LANGUAGE is "en" and as the Myanmar name otherwise, so both lists keep
        // the same indices.
        depNameVOList = departmentNameListResponse.organizationList
        for(vo in departmentNameListResponse.organizationList){
            if(LANGUAGE == "en") {
                    depNameList.add(vo.engName)
                } else {
                    depNameList.add(vo.myanmarName)
                }
        }
        setUpDepartmentNameSpinner(depNameList)
    }

    override fun governmentDirectoryDataResponse(governmentDirectoryListResponse: GovernmentDirectoryListResponse) {
        Log.d("test_data","governmentDirectoryDataResponse")
        // Re-enables paging, then appends the page to voList and shows the server's total count.
        isRecycler = true
        voList.addAll(governmentDirectoryListResponse.orginations)
        mAdapter.setData(voList)
        tv_directory_count.text = " ${governmentDirectoryListResponse.totalCount}"
        // An empty page shows the no-data message and leaves lastPage unchanged, so paging keeps
        // the previous limit.
        if (governmentDirectoryListResponse.orginations.size == 0) {
            mAdapter.setData(governmentDirectoryListResponse.orginations)
            tv_error_message.visibility = View.VISIBLE
            tv_error_message.text = getString(R.string.no_data_available)
        } else {
            tv_error_message.visibility = View.GONE
            lastPage = governmentDirectoryListResponse.lastPage
        }

        // In search mode the count and its label are hidden.
        if(isSearch){
            tv_directory_lbl.visibility = View.GONE
            tv_directory_count.visibility = View.GONE
        }else{
            tv_directory_lbl.visibility = View.VISIBLE
            tv_directory_count.visibility = View.VISIBLE
        }
    }

    override fun showErrorMessage(message: String) {
        Log.d("test_data","onErr = $message")
        // Re-enables paging and clears the list. In search mode a no-data message replaces the
        // server's message, and search mode is then marked as ended.
        isRecycler = true
        voList = mutableListOf()
        mAdapter.setData(voList)
        tv_error_message.visibility = View.VISIBLE
        tv_error_message.text = if(isSearch) getString(R.string.no_data_available) else message
        isSearch = false
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }


}
