/*
 * Shows a paged list of tenders that the user can filter by topic, sort with a two-entry spinner,
 * and search by text typed into the activity's toolbar. The fragment builds its presenter in
 * onCreateView and gets results back through tenderListResponse, topicListResponse and
 * showErrorMessage. The fields page, lastPage, topicName, viewby, search and isSearch hold the
 * current query, and every change of filter, sort or search sets page back to 1 and replaces
 * voList before fetching again. Scrolling to the end asks for the next page, and tapping an item
 * stores it in Realm as a recent entry.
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
import com.zaldato.portal.adapter.TenderListAdapter
import com.zaldato.portal.adapter.TopicListSpinnerAdapter
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.data.vos.TenderVO
import com.zaldato.portal.data.vos.TopicVO
import com.zaldato.portal.delegate.TenderListDelegate
import com.zaldato.portal.mvp.presenter.TenderListPresenterImpl
import com.zaldato.portal.mvp.view.TenderListView
import com.zaldato.portal.network.response.TenderListResponse
import com.zaldato.portal.network.response.TopicListResponse
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.zaldato.portal.utils.LANGUAGE
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import io.realm.Realm

class TenderListFragment : BaseFragment(), TenderListView, TenderListDelegate {

    /**
     * Skips the first onItemSelected call of the sort spinner. A Spinner reports its initial
     * selection once its adapter is set, and that call should not start a second fetch.
     */
    private var isFirstSpinnerSort = false

    private lateinit var mAdapter: TenderListAdapter
    private lateinit var mPresenter: TenderListPresenterImpl
    private lateinit var realm: Realm


    /**
     * The page to request next. lastPage comes from the latest response and limits paging in the
     * scroll listener.
     */
    private var page = 1
    private var lastPage = 1
    /**
     * True when no next-page request is pending. The scroll listener sets it to false, and both a
     * response and an error set it back to true, so only one page loads at a time.
     */
    private var isRecycler = true
    /**
     * Topic key sent with each fetch. "all" means no topic filter and is also chosen for spinner
     * position 0.
     */
    private var topicName = "all"
    private var search = ""
    /**
     * True when the toolbar back icon should leave the screen. False while the search field is
     * open, so the first back tap closes the search instead.
     */
    private var isBack = true
    /**
     * Sort key sent with each fetch: "latest" for sort position 0, "mostview" for any other
     * position.
     */
    private var viewby = "latest"

    private lateinit var topicList: MutableList<String>
    private lateinit var icon: MutableList<Int>
    /**
     * Topics from the last topic response, in spinner order shifted by one, because the spinner's
     * first entry is a header with no topic behind it.
     */
    private var topicVOList: List<TopicVO> = mutableListOf()

    /**
     * Items shown so far across pages. Each response is appended, and the whole list is passed to
     * the adapter again.
     */
    private lateinit var voList: MutableList<TenderVO>
    private var isSearch = false
    private var isFirstSpinner = false
    private lateinit var loadingDialog: DialogPlus

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is created here, before the view is returned. Callbacks that use
        // requireView() can only work once this method has returned.
        val view = inflater.inflate(R.layout.fragment_tender_list, container, false)
        setUpTenderListPresenter()
        mPresenter.onCreateView()
        addFirebaseAnalytics(requireContext(),4,"Tenders","Text")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpTenderListPresenter() {
        mPresenter = TenderListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        voList = mutableListOf()
        icon = mutableListOf()
        // Realm.init must run before getDefaultInstance. The instance is kept open until onDestroy
        // closes it.
        Realm.init(requireContext())
        realm = Realm.getDefaultInstance()
    }

    override fun setUpLoadingDialog() {
        // The dialog does not cancel on outside taps and is shown right away. hideLoading
        // dismisses it once a response or error arrives. Later code calls loadingDialog.show(), so
        // this method must run before any of those calls.
        loadingDialog = DialogPlus.newDialog(activity as Context?)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()

        loadingDialog.show()
    }

    override fun setUpTopicAdapter() {

        // The order of these two entries decides what the sort listener reads: position 0 maps to
        // "latest" and position 1 to "mostview".
        val list: MutableList<String> = mutableListOf()
        list.add(getString(R.string.latest))
        list.add(getString(R.string.closing_date_))

        val adapter =
            CustomSpinnerAdapter(requireContext(), list)
        requireView().findViewById<Spinner>(R.id.spinner_sort).adapter = adapter

    }

    /**
     * Pairs each topic label with an icon by position, so icon n goes with topicList entry n, and
     * entry 0 is the "topics" header. Each call appends all 30 icons to the same list again.
     */
    private fun setUpTopicSpinner(topicList: List<String>) {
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

    override fun setUpAdapter() {
        // mAdapter is lateinit, so this must run before any listener or response calls
        // mAdapter.setData.
        mAdapter = TenderListAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.rv_tender_list).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_tender_list).adapter = mAdapter
    }

    /**
     * Fetches only when a connected network is reported. On page 1 it also loads the topic list.
     */
    override fun checkNetwork() {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetwork?.isConnected == true) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            mPresenter.fetchTenderList(topicName, page, viewby)
            if (page == 1)
                mPresenter.fetchTopicList()

        } else {
            // Offline on a later page changes nothing on screen, so the items already loaded stay
            // visible. Only a first-page load shows the retry layout.
            if (page == 1) {
                requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
            }
        }
    }

    override fun listener() {

        // One icon does two jobs: it leaves the screen, or it closes an open search and reloads
        // the unfiltered first page with the current topic and sort.
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            if (isBack) {
                requireActivity().onBackPressed()
            } else {
                isBack = true
                isSearch = false
                search = ""
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility =
                    View.GONE
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility =
                    View.VISIBLE

                page = 1
                voList = mutableListOf()
                mAdapter.setData(voList)
                mPresenter.fetchTenderList(topicName, page, viewby)
                mPresenter.showLoading()

            }

        }

        // The first tap on an empty field only opens the search box and arms the back icon to
        // close it. A tap while the field holds text starts a new search from page 1.
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_search).setOnClickListener {
            Log.d("test_data", "search")

            if (requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.isNotEmpty()) {
                page = 1
                voList = mutableListOf()
                mAdapter.setData(voList)
                // The count is reset to "0" before the search result arrives. tenderListResponse
                // then hides it while isSearch is true.
                requireView().findViewById<TextView>(R.id.tv_tender_count).text = "0"
                search =
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                mPresenter.searchTenderList(search, page, topicName)
                loadingDialog.show()

                // isSearch makes the scroll listener page through searchTenderList instead of
                // fetchTenderList.
                isSearch = true
            } else {

                isBack = false
                requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility =
                    View.GONE

                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility =
                    View.VISIBLE
            }

        }

        requireActivity().findViewById<EditText>(R.id.et_toolbar_search)
            .setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Does the same as the search icon for the keyboard's search action, but never
                    // opens the field. Returns true only for IME_ACTION_SEARCH, so other actions
                    // keep their default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        page = 1
                        voList = mutableListOf()
                        mAdapter.setData(voList)
                        requireView().findViewById<TextView>(R.id.tv_tender_count).text = "0"
                        search =
                            requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                        mPresenter.searchTenderList(search, page, topicName)
                        loadingDialog.show()

                        isSearch = true
                        return true
                    }
                    return false
                }
            })

        requireView().findViewById<Spinner>(R.id.spinner_sort).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // selectedView is the row shown in the closed spinner. Its drop-down arrow and
                    // the spinner background are restyled on each selection.
                    val layout = parent.selectedView
                    layout.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.VISIBLE
                    parent.findViewById<ConstraintLayout>(R.id.cl)
                        .setBackgroundResource(R.color.colorSpinner)

                    // A real sort change also closes any open search, because the fetch below
                    // ignores the search text.
                    if (isFirstSpinnerSort) {
                        loadingDialog.show()
                        viewby = if (position == 0) {
                            "latest"
                        } else {
                            "mostview"
                        }

                        isBack = true
                        requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility =
                            View.GONE
                        requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility =
                            View.VISIBLE
                        search = ""
                        isSearch = false
                        requireActivity().findViewById<EditText>(R.id.et_toolbar_search)
                            .setText("")
                        page = 1
                        // voList is replaced but, unlike the other reset paths, the adapter is not
                        // given the empty list here, so old rows stay on screen until
                        // tenderListResponse calls setData.
                        voList = mutableListOf()
                        mPresenter.fetchTenderList(topicName, page, viewby)
                    }
                    isFirstSpinnerSort = true

                }
            }


        requireView().findViewById<Spinner>(R.id.spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val layout = parent.selectedView
                    layout.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.VISIBLE
                    parent.findViewById<ConstraintLayout>(R.id.cl)
                        .setBackgroundResource(R.color.colorGrayLight)

                    // Same first-call skip as the sort spinner, using its own flag.
                    if (isFirstSpinner) {

                        isBack = true
                        isSearch = false

                        requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility =
                            View.GONE
                        requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility =
                            View.VISIBLE
                        requireActivity().findViewById<EditText>(R.id.et_toolbar_search)
                            .setText("")
                        search = ""


                        // Position 0 is the header entry, so position p picks topicVOList[p - 1].
                        // For example, position 3 selects topicVOList[2].key.
                        topicName = if (position > 0) {
                            topicVOList[position - 1].key
                        } else {
                            "all"
                        }
                        Log.d("test_data", "position = $position")
                        page = 1

                        voList = mutableListOf()
                        mPresenter.fetchTenderList(topicName, page, viewby)
                        loadingDialog.show()
                    }
                    isFirstSpinner = true


                }
            }


        requireView().findViewById<RecyclerView>(R.id.rv_tender_list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Loads the next page once the list can no longer scroll down, no page request
                    // is pending, and pages remain. With page 2 and lastPage 5 this requests page
                    // 3. With page 5 of 5 it does nothing.
                    if (!recyclerView.canScrollVertically(1) && isRecycler && page < lastPage) {
                        page++
                        if (isSearch) {
                            mPresenter.searchTenderList(search, page, topicName)
                        } else {
                            mPresenter.fetchTenderList(topicName, page, viewby)
                        }
                        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility =
                            View.VISIBLE
                        // Blocks further page requests until tenderListResponse or
                        // showErrorMessage sets isRecycler back to true.
                        isRecycler = false
                    }
                }
            })

        // Retry after a network failure is passed to the presenter.
        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener {
            mPresenter.checkNetwork()

        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // The dialog is only shown by some paths, so it is dismissed only when it is showing. Both
        // progress bars are hidden in every case.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
    }

    /**
     * Builds the spinner labels with a "topics" header first, then one name per topic in the app
     * language. English names are used when LANGUAGE is "en", and Myanmar names otherwise.
     */
    override fun topicListResponse(topicListResponse: TopicListResponse) {
        topicVOList = topicListResponse.topicList

        topicList = mutableListOf()
        topicList.add(getString(R.string.topics))
        for (vo in topicListResponse.topicList) {
            if (LANGUAGE == "en") {
                topicList.add(vo.engName)
            } else
                topicList.add(vo.myanmarName)
        }

        setUpTopicSpinner(topicList)


    }

    /**
     * Appends one page of results and refreshes the whole adapter. Setting isRecycler to true
     * allows the next page to be requested.
     */
    override fun tenderListResponse(tenderListResponse: TenderListResponse) {
        Log.d("test_data", "dataResponse")
        isRecycler = true
        lastPage = tenderListResponse.lastPage
        Log.d("test_data", "resp = $tenderListResponse")
        if (tenderListResponse.tenders != null) {
            Log.d("test_data", "not null")

        } else {
            Log.d("test_data", "null")

        }

        voList.addAll(tenderListResponse.tenders)
        mAdapter.setData(voList)

        // Shows the server's total count rather than the number of items loaded. For example, 20
        // loaded of 57 displays " 57".
        requireView().findViewById<TextView>(R.id.tv_tender_count).text =
            " " + tenderListResponse.totalCount

        // An empty page shows the no-data message, even on later pages where earlier items are
        // still in the list.
        if (tenderListResponse.tenders.size == 0) {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text =
                getString(R.string.no_data_available)
        } else {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
            lastPage = tenderListResponse.lastPage
        }
        // Search results hide the count label and its caption, and normal listings show them.
        if (isSearch) {
            requireView().findViewById<TextView>(R.id.tv_tender_lbl).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_tender_count).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_tender_lbl).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_tender_count).visibility = View.VISIBLE
        }


    }


    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = $message")
        // A pending page request means this error came from paging. In that case page is rolled
        // back, so the next scroll asks for the same page again. For example, a failed page 3
        // returns page to 2.
        val isPageLoad = !isRecycler
        isRecycler = true
        // On the first page the error replaces the list. While searching, a failure shows the
        // no-data text instead of the server message.
        if (page == 1) {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text =
                if (isSearch) getString(R.string.no_data_available) else message
        } else {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
            if (isPageLoad) page--
        }
    }

    /**
     * Moves the tapped tender to the top of the recent list. Any entry with the same Myanmar title
     * is removed first, then a new one is added with the next id.
     */
    override fun onTapItem(position: Int, tenderVO: TenderVO) {
        val result = realm.where(RecentRealm::class.java).findAll().where()
            .equalTo("mmTitle", tenderVO.mynamrTitle).findFirst()

        if (result != null) {
            // A transaction is opened only if none is already open, and it is committed right
            // after the delete.
            if (!realm.isInTransaction) {
                realm.beginTransaction()
            }
            result.deleteFromRealm()
            realm.commitTransaction()
        }
        val maxId = realm.where(RecentRealm::class.java).max("id")
        // The next id is one above the current maximum, or 1 when the table is empty. For example,
        // a maximum of 7 gives 8, so the newest tap always has the highest id.
        val id = if (maxId == null) 1 else maxId.toInt() + 1
        Log.d("test_data", "id = $id")
        realm.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                // The id is passed to createObject as the primary key value. The same image URL is
                // stored for both languages.
                val model = realm.createObject(RecentRealm::class.java, id)
                model.type = "Tenders"
                model.engTitle = tenderVO.engTitle
                model.mmTitle = tenderVO.mynamrTitle
                model.engDepartmentName = tenderVO.engDepartmentTitle
                model.mmDepartmentName = tenderVO.myanmarDepartmentTitle
                model.engImage = tenderVO.imageUrl
                model.mmImage = tenderVO.imageUrl
            }
        })

        val recent = realm.where(RecentRealm::class.java).findAll()
        Log.d("test_data", "size = ${recent.size}")
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
        // realm is lateinit and is set only in init, so it is closed only if init ran.
        if (::realm.isInitialized) {
            realm.close()
        }
    }

    companion object {
        private const val FROM = "from"

        /**
         * Creates the fragment with the given string stored in its arguments under the key "from".
         */
        fun newFragment(from: String): Fragment {
            val fragment = TenderListFragment()
            val bundle = Bundle()
            bundle.putString(FROM, from)
            fragment.arguments = bundle
            return fragment
        }
    }

}
