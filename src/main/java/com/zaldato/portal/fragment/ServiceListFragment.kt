/*
 * Shows a paged list of services that can be filtered by status tab, topic spinner and sort
 * spinner, or narrowed by a toolbar text search. onCreateView creates a ServiceListPresenterImpl
 * and passes it lifecycle events; the overridden ServiceListView methods (init, setup, listener,
 * checkNetwork, showLoading, hideLoading, the two data responses and showErrorMessage) are
 * callbacks that the presenter can invoke. The fields page, lastPage, isRecycler, isSearch,
 * search, status, topicName and viewby hold the current query. Each filter or search change sets
 * page back to 1 and starts a new serviceVOList, and each list response appends to it. Tapping a
 * row writes that service to Realm as a RecentRealm entry.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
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
import com.zaldato.portal.adapter.CustomSpinnerAdapter
import com.zaldato.portal.adapter.ServiceListAdapter
import com.zaldato.portal.adapter.TopicListSpinnerAdapter
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.data.vos.ServiceVO
import com.zaldato.portal.data.vos.TopicVO
import com.zaldato.portal.delegate.ServiceListDelegate
import com.zaldato.portal.mvp.presenter.ServiceListPresenterImpl
import com.zaldato.portal.mvp.view.ServiceListView
import com.zaldato.portal.network.response.ServiceListResponse
import com.zaldato.portal.network.response.TopicListResponse
import com.zaldato.portal.utils.ACTION_RATING
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.RATING
import com.zaldato.portal.utils.RATING_POSITION
import com.zaldato.portal.utils.SPINNER_POSITION
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import io.realm.Realm

/**
 * Acts as the view for the presenter and as the ServiceListDelegate that ServiceListAdapter
 * reports row taps to.
 */
class ServiceListFragment : BaseFragment(), ServiceListView, ServiceListDelegate {

    companion object {
        private const val FROM = "from"
        /**
         * Stores the caller's from value in the arguments under FROM; init reads it back, using ""
         * when it is missing.
         */
        fun newFragment(from: String): Fragment {
            val fragment = ServiceListFragment()
            val bundle = Bundle()
            bundle.putString(FROM, from)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mPresenter: ServiceListPresenterImpl
    private lateinit var from: String
    private lateinit var mAdapter: ServiceListAdapter
    private lateinit var realm: Realm
    /**
     * Drawable ids passed to TopicListSpinnerAdapter together with topicList, in the order they
     * are added in setUpTopicSpinner(List).
     */
    private lateinit var icon: MutableList<Int>
    private lateinit var serviceVOList: MutableList<ServiceVO>
    /**
     * Topics from the last topic response; spinner position p above 0 maps to topicVOList[p - 1],
     * because position 0 of topicList is the header entry.
     */
    private var topicVOList: List<TopicVO> = ArrayList()
    private var topicList: MutableList<String> = ArrayList()
    /**
     * Set by the three status tabs to "All", "Online_Service" or "Offline_Service" and sent with
     * every list request.
     */
    private var status = "All"
    /**
     * Either "all" or the key of the chosen TopicVO.
     */
    private var topicName = "all"
    /**
     * page is the last page requested; the scroll listener asks for another page only while page <
     * lastPage, and lastPage comes from each list response.
     */
    private var page = 1
    private var lastPage = 1
    /**
     * Gate for bottom-of-list paging: cleared when a next-page request is sent, set again by
     * serviceListDataResponse or showErrorMessage, so only one scroll request is in flight at a
     * time.
     */
    private var isRecycler = true
    private lateinit var loadingDialog: DialogPlus
    /**
     * isSearch decides whether a next page goes to searchServiceList with search, or to
     * fetchServiceListData.
     */
    private var isSearch = false
    private var search = ""
    /**
     * Spinner calls onItemSelected once for its initial selection; these flags let that first call
     * pass without a reload.
     */
    private var isFirstSpinnerSort = false
    private var isFirstSpinner = false
    /**
     * True means the toolbar back arrow leaves the screen; false while the search field is open,
     * and the arrow then closes the search and reloads the list.
     */
    private var isBack = true
    /**
     * Sort key sent to fetchServiceListData: "latest" for sort position 0, "mostview" for any
     * other position.
     */
    private var viewby = "latest"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_service_list, container, false)
        // The presenter has to exist before mPresenter.onCreateView(); mPresenter is lateinit and
        // would throw if it were read first.
        setUpServiceListPresenter()
        mPresenter.onCreateView()
        addFirebaseAnalytics(requireContext(), 2,
            "Services", "Text")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
        // INVISIBLE hides the sort spinner but keeps its space in the layout.
        requireView().findViewById<Spinner>(R.id.spinner_sort).visibility = View.INVISIBLE

    }

    override fun onResume() {
        super.onResume()
        // ACTION_RATING, RATING and RATING_POSITION are shared top-level values. When the flag is
        // set, the row at RATING_POSITION is rebuilt with RATING in both rating fields and "yes"
        // as the last field, copying every other field. RATING_POSITION must be a valid index into
        // serviceVOList, or the list access throws.
        if (ACTION_RATING) {
            serviceVOList[RATING_POSITION] = ServiceVO(
                serviceVOList[RATING_POSITION].id_,
                serviceVOList[RATING_POSITION].mynamrTitle,
                serviceVOList[RATING_POSITION].engTitle,
                serviceVOList[RATING_POSITION].classNameString,
                serviceVOList[RATING_POSITION].pKString,
                serviceVOList[RATING_POSITION].displaydate,
                serviceVOList[RATING_POSITION].myanmarDepartmentTitle,
                serviceVOList[RATING_POSITION].engDepartmentTitle,
                serviceVOList[RATING_POSITION].myanmarContent,
                serviceVOList[RATING_POSITION].engContent,
                RATING,
                RATING,
                serviceVOList[RATING_POSITION].shareLink,
                "yes"
            )
            // setData is handed the whole list so the adapter shows the rebuilt row.
            mAdapter.setData(serviceVOList)
        }
    }

    private fun setUpServiceListPresenter() {
        // Must run before anything else touches mPresenter.
        mPresenter = ServiceListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        Log.d("test_data", "init")
        from = requireArguments().getString(FROM, "")
        // A rating sent from another screen (app gallery, recent items) sets ACTION_RATING too; a
        // new list has no row for onResume to update.
        ACTION_RATING = false
        serviceVOList = ArrayList()
        icon = ArrayList()
        // Realm.init must come before getDefaultInstance; this instance is closed in onDestroy.
        Realm.init(requireContext())
        realm = Realm.getDefaultInstance()
    }

    override fun setUpLoadingDialog() {
        // The dialog cannot be cancelled by the user, so only hideLoading closes it. The 250 left
        // and right margins narrow it to a centred box, and it is shown as soon as it is built.
        loadingDialog = DialogPlus.newDialog(activity)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
        loadingDialog.show()
    }

    override fun setUpTopicSpinner() {
        // Despite its name, this override fills the sort spinner; the order matters because
        // position 0 maps to "latest" and position 1 to "mostview" in the sort listener.
        val viewByList: MutableList<String> = ArrayList()
        viewByList.add(getString(R.string.latest))
        viewByList.add(getString(R.string.most_viewed))
        val spinnerAdapter = CustomSpinnerAdapter(requireContext(), viewByList)
        requireView().findViewById<Spinner>(R.id.spinner_sort).adapter = spinnerAdapter
    }

    /**
     * Called from topicListDataResponse with the header entry at position 0 followed by one name
     * per topic.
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

        requireView().findViewById<Spinner>(R.id.spinner)
            .adapter = TopicListSpinnerAdapter(requireContext(), topicList, icon)
    }

    override fun setUpServiceListAdapter() {
        Log.d("test_data", "setUpAdapter")
        // Passing this as the delegate routes row taps to onTapItem; from is passed on unchanged.
        mAdapter = ServiceListAdapter(requireContext(), from, this)
        requireView().findViewById<RecyclerView>(R.id.rv_service_list).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_service_list).adapter = mAdapter
    }

    /**
     * Wires every control on the screen; it uses requireView, so it needs the fragment view to
     * exist when it runs.
     */
    override fun listener() {
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            if (isBack) {
                requireActivity().onBackPressed()
            } else {
                // Closing the search returns to the unsearched list: state is reset, the list is
                // emptied on screen, and page 1 is fetched with the current status, topic and
                // sort.
                isBack = true
                isSearch = false
                search = ""
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility =
                    View.GONE
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility =
                    View.VISIBLE
                page = 1
                serviceVOList = ArrayList()
                mAdapter.setData(serviceVOList)
                mPresenter.fetchServiceListData(status, topicName, page,viewby, USER_ID)
                mPresenter.showLoading()
            }

        }
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_search).setOnClickListener {
            Log.d("test_data", "search")
            // The first tap with an empty field only opens the search field and hides the title; a
            // tap with text runs the search from page 1. Example: typing "tax" and tapping sends
            // searchServiceList("tax", 1, topicName, USER_ID).
            if (requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.isNotEmpty()) {
                page = 1
                serviceVOList = ArrayList()
                mAdapter.setData(serviceVOList)
                // The count reads "0" until results arrive; serviceListDataResponse then hides it
                // while isSearch is true.
                requireView().findViewById<TextView>(R.id.tv_service_count).text =
                    "0"
                search =
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                mPresenter.searchServiceList(search, page, topicName, USER_ID)
                loadingDialog.show()
                isSearch = true
            } else {
                isBack = false
                requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility =
                    View.GONE
                requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility =
                    View.VISIBLE
            }
        }
        // The keyboard Search key runs the same search as the search icon with text. Returning
        // true consumes the action, and false leaves other actions to the default handling.
        requireActivity().findViewById<EditText>(R.id.et_toolbar_search)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1
                    serviceVOList = ArrayList()
                    mAdapter.setData(serviceVOList)
                    requireView().findViewById<TextView>(R.id.tv_service_count).text =
                        "0"
                    search =
                        requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                    Log.d("test_data", "search = $search")
                    mPresenter.searchServiceList(search, page, topicName, USER_ID)
                    loadingDialog.show()
                    isSearch = true
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        requireView().findViewById<Spinner>(R.id.spinner_sort)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(selectedItem: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // The !! means the callback is expected to receive a non-null AdapterView; the
                // drop-down icon and background are applied on every selection, including the
                // first.
                selectedItem!!.selectedView.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.VISIBLE
                selectedItem.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorSpinner)
                if (isFirstSpinnerSort) {
                    SPINNER_POSITION = position
                    Log.d("test_data", "position = $position && spinner position = $SPINNER_POSITION")
                    loadingDialog.show()
                    // Choosing a sort also closes any open search and restarts paging from page 1
                    // with the new viewby.
                    viewby = if (position == 0) "latest" else "mostview"
                    isBack = true
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.GONE
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.VISIBLE
                    search = ""
                    isSearch = false
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                    page = 1
                    // A new list object is set here, but the adapter keeps its old rows until
                    // serviceListDataResponse calls setData.
                    serviceVOList = ArrayList()
                    mPresenter.fetchServiceListData(status, topicName, page,viewby, USER_ID)
                }
                isFirstSpinnerSort = true
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
        requireView().findViewById<Spinner>(R.id.spinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                selectedItem: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                selectedItem!!.selectedView.findViewById<ImageView>(R.id.iv_drop_down).visibility =
                    View.VISIBLE
                selectedItem.findViewById<ConstraintLayout>(R.id.cl)
                    .setBackgroundResource(R.color.colorSpinner)
                if (isFirstSpinner) {
                    isBack = true
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility =
                        View.GONE
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility =
                        View.VISIBLE
                    search = ""
                    isSearch = false
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                    topicName = topicList[position]
                    // Position 0 is the header and selects "all"; for example, position 3 selects
                    // topicVOList[2].key, the third topic from the response.
                    topicName = if (position > 0) {
                        topicVOList[position - 1].key
                    } else {
                        "all"
                    }
                    Log.d("test_data", "position = $position")
                    loadingDialog.show()
                    page = 1
                    serviceVOList = ArrayList()
                    // The topic change keeps the current status and viewby and restarts from page
                    // 1.
                    mPresenter.fetchServiceListData(status, topicName, page,viewby, USER_ID)
                }
                isFirstSpinner = true
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
        requireView().findViewById<RecyclerView>(R.id.rv_service_list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false once the list cannot move further down.
                    // Example: with page 2 and lastPage 3, page becomes 3 and that page is
                    // requested; with page 3 and lastPage 3 nothing happens.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (isRecycler) {
                            if (page < lastPage) {
                                page += 1
                                Log.d("test_data", "isSearch = $isSearch")
                                if (isSearch) {
                                    mPresenter.searchServiceList(search, page, topicName, USER_ID)
                                } else {
                                    mPresenter.fetchServiceListData(status, topicName, page,viewby, USER_ID)
                                }
                                // The bottom progress bar shows during the page request, and
                                // hideLoading hides it again.
                                requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility =
                                    View.VISIBLE
                                isRecycler = false
                            }
                        }
                    }
                }
            })
        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener {
            // The retry button on the network layout repeats the connectivity check, which
            // requests data again when online.
            mPresenter.checkNetwork()
        }
        // Each status tab highlights itself, dims the other two, and refetches page 1 with its
        // status value and the current topic and sort.
        requireView().findViewById<TextView>(R.id.tv_service_all).setOnClickListener {
            status = "All"
            requireView().findViewById<TextView>(R.id.tv_service_all)
                .setBackgroundResource(R.drawable.tv_service_background)
            requireView().findViewById<TextView>(R.id.tv_service_online)
                .setBackgroundResource(R.drawable.tv_service_inactive_background)
            requireView().findViewById<TextView>(R.id.tv_service_offline)
                .setBackgroundResource(R.drawable.tv_service_inactive_background)
            requireView().findViewById<TextView>(R.id.tv_service_all)
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_service_online)
                .setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<TextView>(R.id.tv_service_offline)
                .setTextColor(resources.getColor(R.color.black))
            page = 1
            mPresenter.fetchServiceListData(status, topicName, page,viewby, USER_ID)
            loadingDialog.show()
            // The list is replaced after the request is made; rows on screen stay until the
            // response arrives.
            serviceVOList = ArrayList()
        }
        requireView().findViewById<TextView>(R.id.tv_service_online).setOnClickListener {
            status = "Online_Service"
            requireView().findViewById<TextView>(R.id.tv_service_all)
                .setBackgroundResource(R.drawable.tv_service_inactive_background)
            requireView().findViewById<TextView>(R.id.tv_service_online)
                .setBackgroundResource(R.drawable.tv_service_background)
            requireView().findViewById<TextView>(R.id.tv_service_offline)
                .setBackgroundResource(R.drawable.tv_service_inactive_background)
            requireView().findViewById<TextView>(R.id.tv_service_all)
                .setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<TextView>(R.id.tv_service_online)
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_service_offline)
                .setTextColor(resources.getColor(R.color.black))
            page = 1
            mPresenter.fetchServiceListData(status, topicName, page,viewby, USER_ID)
            loadingDialog.show()
            serviceVOList = ArrayList()
        }
        requireView().findViewById<TextView>(R.id.tv_service_offline).setOnClickListener {
            status = "Offline_Service"
            requireView().findViewById<TextView>(R.id.tv_service_all)
                .setBackgroundResource(R.drawable.tv_service_inactive_background)
            requireView().findViewById<TextView>(R.id.tv_service_online)
                .setBackgroundResource(R.drawable.tv_service_inactive_background)
            requireView().findViewById<TextView>(R.id.tv_service_offline)
                .setBackgroundResource(R.drawable.tv_service_background)
            requireView().findViewById<TextView>(R.id.tv_service_all)
                .setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<TextView>(R.id.tv_service_online)
                .setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<TextView>(R.id.tv_service_offline)
                .setTextColor(resources.getColor(R.color.white))
            page = 1
            mPresenter.fetchServiceListData(status, topicName, page,viewby, USER_ID)
            loadingDialog.show()
            serviceVOList = ArrayList()
        }
    }

    /**
     * Uses ConnectivityManager.activeNetworkInfo. When offline, the full-screen network layout is
     * shown only on page 1, so a failed later page leaves the loaded rows visible.
     */
    override fun checkNetwork() {
        val conn =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = conn.activeNetworkInfo
        if (networkInfo == null || !networkInfo.isConnected) {
            if (page == 1) {
                requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            // When online, the current page is requested; topics are requested only when page is
            // 1, which is the case for a first load.
            mPresenter.fetchServiceListData(status, topicName, page,viewby, USER_ID)
            if (page == 1) {
                mPresenter.fetchTopicListData()
            }
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Both the blocking dialog and the two inline progress bars are cleared, whichever of them
        // is showing.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
    }

    /**
     * Builds topicList so that index i + 1 holds the name of topicVOList[i], in English when
     * LANGUAGE is "en" and in the other name field otherwise.
     */
    override fun topicListDataResponse(topicListResponse: TopicListResponse) {
        topicVOList = topicListResponse.topicList
        val topic = TopicVO("", "", "all")
        topicList.add(getString(R.string.topics))
        for (name in topicListResponse.topicList) {
            if (LANGUAGE == "en") {
                topicList.add(name.engName)
            } else {
                topicList.add(name.myanmarName)
            }
        }
        setUpTopicSpinner(topicList)
    }

    override fun serviceListDataResponse(serviceListResponse: ServiceListResponse) {
        Log.d("test_data", "dataResponse")
        // For status "All" the label reads services_; for the other tabs the online-count views
        // are hidden and the label reads count. totalCount is shown in both cases.
        if (status == "All") {
            requireView().findViewById<TextView>(R.id.tv_service_lbl).text =
                getString(R.string.services_)
            requireView().findViewById<TextView>(R.id.tv_service_count).text =
                " ${serviceListResponse.totalCount}"
        } else {
            requireView().findViewById<TextView>(R.id.tv_online_count_lbl).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_online_count_value).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_service_lbl).text =
                getString(R.string.count)
            requireView().findViewById<TextView>(R.id.tv_service_count).text =
                " ${serviceListResponse.totalCount}"
        }
        // Clearing the paging gate and storing lastPage lets the scroll listener request the next
        // page.
        isRecycler = true
        lastPage = serviceListResponse.lastPage
        // Responses are appended, so pages 1, 2 and 3 build one growing list until a filter change
        // starts a new one.
        serviceVOList.addAll(serviceListResponse.services)
        mAdapter.setData(serviceVOList)
        // An empty page keeps the accumulated list in the adapter and shows the no-data message.
        if (serviceListResponse.services.size == 0) {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text =
                getString(R.string.no_data_available)
        } else {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
            lastPage = serviceListResponse.lastPage

        }
        // During a search, the label and the count are hidden.
        if (isSearch) {
            requireView().findViewById<TextView>(R.id.tv_service_lbl).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_service_count).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_service_lbl).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_service_count).visibility = View.VISIBLE
        }
    }

    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = $message")
        // A false isRecycler means the failed request was a bottom-of-list page load sent by the
        // scroll listener.
        val isPageLoad = !isRecycler
        isRecycler = true

        // Only a page 1 failure shows the message; a search shows no_data_available instead of the
        // presenter's text.
        if (page == 1) {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text =
                if (isSearch) getString(R.string.no_data_available) else message
        } else {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        }
        // An error on page 1 ends search mode, so later paging or refreshes use the normal list
        // request; a failed later page keeps the search and gives its page back for a retry.
        isSearch = isSearch && page > 1
        // Example: a scroll request for page 3 fails, and page goes back to 2, so the next scroll
        // to the bottom asks for page 3 again.
        if (isPageLoad && page > 1) page--
    }

    override fun onTapItem(position: Int, serviceVO: ServiceVO) {
        // An existing recent entry with the same mmTitle is deleted first, so each title appears
        // once and the tapped one is re-added as the newest.
        val recentLawData = realm.where(RecentRealm::class.java).findAll()
            .where().equalTo("mmTitle", serviceVO.mynamrTitle)
            .findFirst()
        if (recentLawData != null) {
            // A transaction is started only if none is open yet, and the delete is committed on
            // its own before the new entry is written.
            if (!realm.isInTransaction) {
                realm.beginTransaction()
            }
            recentLawData.deleteFromRealm()
            realm.commitTransaction()
        }
        // New ids are max plus 1, or 1 when the table is empty. Example: with ids 1 to 5 the new
        // id is 6; if the deleted duplicate had id 5, the max becomes 4 and the new entry gets 5.
        var id = realm.where(RecentRealm::class.java).max("id")
        if (id == null) {
            id = 1
        } else {
            id = id.toInt() + 1
        }
        Log.d("test_data", "id = $id")
        // createObject with id uses that id as the primary key; the remaining fields are copied
        // from the tapped ServiceVO, with type set to "Services".
        realm.executeTransaction { realm ->
            val realmObj = realm.createObject(RecentRealm::class.java, id)
            realmObj.type = "Services"
            realmObj.engTitle = serviceVO.engTitle
            realmObj.mmTitle = serviceVO.mynamrTitle
            realmObj.engDepartmentName = serviceVO.engDepartmentTitle
            realmObj.mmDepartmentName = serviceVO.myanmarDepartmentTitle
            realmObj.engContent = serviceVO.engContent
            realmObj.mmContent = serviceVO.myanmarContent
            realmObj.date = serviceVO.displaydate
            realmObj.shareLink = serviceVO.shareLink
        }
        val count = realm.where(RecentRealm::class.java).findAll().size
        Log.d("test_data", "size = $count")
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clearing ACTION_RATING stops a pending rating from being applied to the row at
        // RATING_POSITION of a later list.
        ACTION_RATING = false
        mPresenter.onDestroy()
        // The check guards the case where the fragment is destroyed before init ran, since realm
        // is lateinit.
        if (::realm.isInitialized) {
            realm.close()
        }
    }
}
