/*
 * Shows a paged, searchable list of documents filtered by topic, and acts as the DocumentListView
 * for a DocumentListPresenterImpl and as the row delegate for DocumentListAdapter. Toolbar,
 * spinner and scroll listeners reset or advance shared paging state (page, lastPage, topicName,
 * search, isSearch) and then ask the presenter for data. Replies come back through
 * documentListResponse, which appends rows to voList, and through showErrorMessage, which rolls
 * back a failed page. The isRecycler flag lets only one next-page request be pending at a time.
 * Tapping a row records it in a Realm-backed recent list.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.Gravity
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
import com.zaldato.portal.adapter.DocumentListAdapter
import com.zaldato.portal.adapter.TopicListSpinnerAdapter
import com.zaldato.portal.data.vos.DocumentVO
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.data.vos.TopicVO
import com.zaldato.portal.delegate.DocumentListDelegate
import com.zaldato.portal.mvp.presenter.DocumentListPresenterImpl
import com.zaldato.portal.mvp.view.DocumentListView
import com.zaldato.portal.network.response.DocumentListResponse
import com.zaldato.portal.network.response.TopicListResponse
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import io.realm.Realm

class DocumentListFragment : BaseFragment(), DocumentListView, DocumentListDelegate {

    private lateinit var mPresenter: DocumentListPresenterImpl
    private var from: String? = null
    private var topicVoList: List<TopicVO> = ArrayList()
    private lateinit var voList:MutableList<DocumentVO>
    private lateinit var mAdapter: DocumentListAdapter
    private lateinit var loadingDialog: DialogPlus
    private lateinit var icon: MutableList<Int>
    /**
     * Page to request next; starts at 1, is raised by the scroll listener and returns to 1 on a
     * topic change, a new search or closing the search box.
     */
    private var page = 1
    /**
     * Taken from the latest response; the scroll listener requests more only while page is below
     * it.
     */
    private var lastPage = 1
    /**
     * Either "all" or the key of the chosen TopicVO, and it is sent with both fetch and search
     * requests.
     */
    private var topicName = "all"
    /**
     * Is false while a next-page request is pending, so repeated scroll-state events at the bottom
     * cannot request the same page twice; documentListResponse and showErrorMessage set it back to
     * true.
     */
    private var isRecycler = true
    private var search = ""
    /**
     * When true, the toolbar back icon leaves the screen; while the search box is open it is
     * false, and back closes the box instead.
     */
    private var isBack = true
    /**
     * Stays false until the spinner has reported its first selection, so that automatic selection
     * does not trigger a reload.
     */
    private var isFirstSpinner = false
    /**
     * Chooses searchDocumentList over fetchDocumentList when the next page loads, and hides the
     * count labels.
     */
    private var isSearch = false
    private lateinit var realm: Realm

    companion object {
        private const val FROM = "from"

        /**
         * The origin is kept in the arguments bundle so it survives recreation; init reads it back
         * with "" as the default.
         */
        fun newFragment(from: String): Fragment {
            val frag = DocumentListFragment()
            val bundle = Bundle()
            bundle.putString(FROM, from)
            frag.arguments = bundle
            return frag
        }
    }
    /**
     * The presenter is created before the layout is returned, but requireView() only works once
     * this method has returned, so every callback here that touches views must run from
     * onViewCreated or later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_document_list, container, false)
        setUpPresenter()
        mPresenter.onCreateView()
        addFirebaseAnalytics(requireContext(),6,"Documents","Text")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }
    private fun setUpPresenter() {
        mPresenter = DocumentListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        from = requireArguments().getString(FROM,"")
        voList = ArrayList<DocumentVO>()
        icon = ArrayList<Int>()
        // Realm.init must run before getDefaultInstance; the instance is closed in onDestroy.
        Realm.init(requireContext())
        realm = Realm.getDefaultInstance()

    }

    /**
     * Left empty; the spinner is built by the private overload once topicListResponse supplies the
     * names.
     */
    override fun setUpTopicSpinner() {

    }

    /**
     * The dialog cannot be cancelled by the user and is shown at once; hideLoading dismisses it.
     */
    override fun setUpLoadingDialog() {
        this.loadingDialog = DialogPlus.newDialog(activity).
            setContentHolder(ViewHolder(R.layout.dialog_loading))
                .setGravity(Gravity.CENTER)
                .setMargin(250,0,250,0)
                .setContentBackgroundResource(android.R.color.transparent)
                .setCancelable(false)
                .create()
        loadingDialog.show()
    }
    /**
     * Icons are appended in a fixed order and passed along with topicList, so their order lines up
     * with the names built in topicListResponse.
     */
    private fun setUpTopicSpinner(topicList: List<String>) {
        //for icon
        icon.add(R.drawable.ic_citizen)
        icon.add(R.drawable.health_topic)
        icon.add(R.drawable.education_research)
        icon.add(R.drawable.social_topic)
        icon.add(R.drawable.business)
        icon.add(R.drawable.agriculture)
        icon.add(R.drawable.labor)
        icon.add(R.drawable.livestock_fisheries)
        icon.add(R.drawable.lawjustice)
        icon.add(R.drawable.security_topic)
        icon.add(R.drawable.hotel_tourism)
        icon.add(R.drawable.citizenship)
        icon.add(R.drawable.natural_resources_environment)
        icon.add(R.drawable.industry)
        icon.add(R.drawable.constryctions)
        icon.add(R.drawable.science_topic)
        icon.add(R.drawable.technology)
        icon.add(R.drawable.transportation)
        icon.add(R.drawable.communications)
        icon.add(R.drawable.information_media)
        icon.add(R.drawable.religion_art_culture)
        icon.add(R.drawable.finance_taxes)
        icon.add(R.drawable.small_medium_enterprices)
        icon.add(R.drawable.natural_disasters)
        icon.add(R.drawable.electricty_energy)
        icon.add(R.drawable.sports)
        icon.add(R.drawable.statistics)
        icon.add(R.drawable.insurance_topic)
        icon.add(R.drawable.development)
        icon.add(R.drawable.visa_passport)

        val adapter = TopicListSpinnerAdapter(requireContext(), topicList, icon)
        requireView().findViewById<Spinner>(R.id.spinner).adapter = adapter
    }

    override fun setUpDocumentListAdapter() {
        mAdapter = DocumentListAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.rv_document_list).apply {
            layoutManager = LinearLayoutManager(this@DocumentListFragment.requireContext())
            adapter = mAdapter
        }
    }


    /**
     * Wires the toolbar, search field, topic spinner, list scrolling and retry button to the
     * shared paging state.
     */
    override fun listener() {
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            if (isBack){
                requireActivity().onBackPressed()
            }else{
                isBack = true
                isSearch = false
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.GONE
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.VISIBLE
                page = 1
                search = ""
                // A fresh list is assigned instead of clearing the old one; documentListResponse
                // appends into whatever voList is at reply time.
                voList = ArrayList()
                mAdapter.setData(voList)
                mPresenter.fetchDocumentList(topicName,page)
                mPresenter.showLoading()
            }

        }

        // With text in the field this runs a search from page 1; with an empty field it only opens
        // the search box and makes back close it.
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_search).setOnClickListener {
            Log.d("test_data","search")
            if (requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.isNotEmpty()){
                page = 1
                voList = ArrayList()
                mAdapter.setData(voList)
                requireView().findViewById<TextView>(R.id.tv_document_count).text = "0"
                search = requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                mPresenter.searchDocumentList(search,page,topicName)
                loadingDialog.show()
                isSearch = true
            }else{
                isBack = false
                requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.GONE
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.VISIBLE
            }

        }

        // Does the same as the search icon's search path; returning true consumes the IME search
        // action, and any other action falls through.
        requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                page = 1
                voList = ArrayList()
                mAdapter.setData(voList)
                requireView().findViewById<TextView>(R.id.tv_document_count).text = "0"
                search = requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                mPresenter.searchDocumentList(search,page,topicName)
                loadingDialog.show()
                isSearch = true
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        requireView().findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Shows the drop-down arrow on the view now selected.
                parent!!.selectedView.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.VISIBLE
                parent.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorGrayLight)
                // the first call comes from the initial selection, not from the user
                if (isFirstSpinner){
                    isBack = true
                    isSearch = false
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.GONE
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.VISIBLE
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                    search = ""
                    // Position 0 is the header added in topicListResponse, so real topics are
                    // offset by one; for example, position 3 maps to topicVoList[2].key.
                    topicName = if (position > 0) topicVoList[position - 1].key else "all"
                    page = 1
                    // The adapter keeps showing the old rows until the reply calls setData with
                    // this new list.
                    voList = ArrayList()
                    Log.d("test_data","position = ${position}")
                    mPresenter.fetchDocumentList(topicName, page)
                    loadingDialog.show()
                }
                // It is set after the check, so only the very first selection is skipped.
                isFirstSpinner = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_document_list).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false only when the list cannot scroll further down.
                // For example, with page 2 and lastPage 3, page becomes 3 and is requested, and
                // isRecycler blocks more requests until a reply or an error arrives.
                if (!recyclerView.canScrollVertically(1) && isRecycler){
                    if (page < lastPage){
                        page++
                        if (isSearch){
                            mPresenter.searchDocumentList(search,page, topicName)
                        }else{
                            mPresenter.fetchDocumentList(topicName,page)
                        }
                        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.VISIBLE
                        isRecycler = false
                    }
                }
            }
        })

        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener {
            mPresenter.checkNetwork()
        }
    }

    /**
     * Only the current topic and page are fetched when connected; topics are reloaded only for
     * page 1. When offline on a later page, the offline layout stays hidden and the loaded rows
     * remain.
     */
    override fun checkNetwork() {
        val connectivityManager : ConnectivityManager =requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

        if (networkInfo != null && networkInfo.isConnected){
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            mPresenter.fetchDocumentList(topicName,page)
            if (page == 1){
                mPresenter.fetchTopicList()
            }
        }else{
            if (page == 1){
                requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
            }


        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    /**
     * Clears both the full-screen dialog and the inline and bottom progress bars, whichever are
     * showing.
     */
    override fun hideLoading() {
        if (loadingDialog.isShowing){
            loadingDialog.dismiss()
        }
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
    }

    /**
     * topicVoList keeps the server order, and the spinner list gets the localized "topics" header
     * at index 0 followed by one name per topic, chosen by LANGUAGE.
     */
    override fun topicListResponse(topicListResponse: TopicListResponse) {
        topicVoList = topicListResponse.topicList
        val list = ArrayList<String>()
        list.add(getString(R.string.topics))
        for (topicVO in topicListResponse.topicList){
            if (LANGUAGE=="en"){
                list.add(topicVO.engName)
            }else{
                list.add(topicVO.myanmarName)
            }

        }

        setUpTopicSpinner(list)
    }

    /**
     * Rows are appended to voList, so later pages extend the list; the count label shows the
     * server's totalCount with a leading space.
     */
    override fun documentListResponse(documentListResponse: DocumentListResponse) {
        Log.d("test_data", "dataResponse")
        isRecycler = true
        lastPage = documentListResponse.lastPage
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        voList.addAll(documentListResponse.documents)
        mAdapter.setData(voList)
        requireView().findViewById<TextView>(R.id.tv_document_count).text = " ${documentListResponse.totalCount.toString()}"

        // An empty response keeps the rows already loaded and shows the no-data message.
        if (documentListResponse.documents.size == 0){
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = getString(R.string.no_data_available)
        }else{
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
            lastPage = documentListResponse.lastPage
        }
        // While searching, the document label and count are hidden, and they are shown again for
        // topic browsing.
        if (isSearch){
            requireView().findViewById<TextView>(R.id.tv_document_lbl).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_document_count).visibility = View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.tv_document_lbl).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_document_count).visibility = View.VISIBLE
        }
    }

    /**
     * isPageLoad records whether a scroll-triggered request was pending before isRecycler is
     * reset. For example, if loading page 3 fails, page drops back to 2, so the next scroll
     * requests page 3 again.
     */
    override fun showErrorMessage(message: String) {
        Log.d("test_data","onErr = "+message)
        val isPageLoad = !isRecycler
        isRecycler = true
        // Only a failure on the first page replaces the list area with a message; during a search
        // the message is the no-data text rather than the error.
        if (page == 1){
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = if (isSearch){getString(R.string.no_data_available)}else{message}
        }else{
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        }
        // After an error on page 1 isSearch is false, so the next scroll request goes through
        // fetchDocumentList; a failed later page keeps the search and is requested again.
        isSearch = isSearch && page > 1
        if (isPageLoad && page > 1){
            page--
        }
    }

    /**
     * Moves the tapped document to the newest slot of the recent list. Any record with the same
     * mmTitle is deleted, then a new one is created with the id one above the current maximum, or
     * 1 when the table is empty.
     */
    override fun onTapItem(position: Int, documentVO: DocumentVO) {
        var recentRealm = realm.where(RecentRealm::class.java).findAll().where().equalTo("mmTitle",documentVO.mynamrTitle).findFirst()
        if (recentRealm!=null){
            // A transaction is begun only if none is open, because Realm rejects nested
            // beginTransaction calls.
            if (!realm.isInTransaction){
                realm.beginTransaction()
            }
            recentRealm.deleteFromRealm()
            realm.commitTransaction()
        }
        var id = realm.where(RecentRealm::class.java).max("id")?.toInt()
        id = if (id==null){1}else{
            id.plus(1)
        }
        Log.d("test_data", "id = ${id}")

        // executeTransaction commits on success and cancels if the block throws, and the given id
        // becomes the primary key of the new object.
        realm.executeTransaction {
            val model = it.createObject(RecentRealm::class.java, id)
            model.type = "Documents"
            model.engTitle = documentVO.engTitle
            model.mmTitle = documentVO.mynamrTitle
            model.date = documentVO.publicationDate
            model.engDownloadLink = documentVO.engDownloadLink
            model.mmDownloadLink = documentVO.engDownloadLink
            model.engImage = documentVO.engImageUrl
            model.mmImage = documentVO.engImageUrl
        }

        var recent = realm.where(RecentRealm::class.java)
        Log.d("test_data", "size = ${recent.findAll().size}" )


    }

    /**
     * realm is lateinit and may never have been set if init did not run, so it is checked before
     * closing.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
        if (::realm.isInitialized && !realm.isClosed){
            realm.close()
        }
    }
}
