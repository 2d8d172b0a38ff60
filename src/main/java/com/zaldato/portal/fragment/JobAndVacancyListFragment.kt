/*
 * Shows a paged list of job and vacancy entries that the user can filter by topic, sort, search
 * from the toolbar and extend by scrolling, and saves each tapped entry to Realm as a recent item.
 * setUpPresenter hands this fragment to a JobAndVacancyListPresenterImpl as its view, and the
 * overridden view methods share fields that must be set in order: init creates voList and realm,
 * setUpLoadingDialog creates loadingDialog, and setUpAdapter creates mAdapter before any listener
 * or response handler touches them. page, lastPage, isSearch, search, topicName, viewby, voList
 * and isRecycler together hold the paging state. Every topic, sort or search change resets page to
 * 1 and voList to an empty list, and each list response appends to voList and pushes it to the
 * adapter.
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
import com.zaldato.portal.adapter.CustomSpinnerAdapter
import com.zaldato.portal.adapter.JobAndVacancyListAdapter
import com.zaldato.portal.adapter.TopicListSpinnerAdapter
import com.zaldato.portal.data.vos.JobAndVacancyVO
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.data.vos.TopicVO
import com.zaldato.portal.delegate.JobAndVacancyListDelegate
import com.zaldato.portal.mvp.presenter.JobAndVacancyListPresenterImpl
import com.zaldato.portal.mvp.view.JobAndVacancyListView
import com.zaldato.portal.network.response.JobAndVacancyListResponse
import com.zaldato.portal.network.response.TopicListResponse
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import io.realm.Realm
import java.util.ArrayList

class JobAndVacancyListFragment : BaseFragment(), JobAndVacancyListView,JobAndVacancyListDelegate{

    /**
     * Empty no-argument override of the view interface; the spinner is actually built by the
     * private overload taking the topic names, called from topicListResponse.
     */
    override fun setUpTopicSpinner() {
    }

    companion object {
        private val FROM = "from"
        /**
         * Stores the caller's tag under FROM; init reads it back with an empty-string default when
         * the argument is missing.
         */
        fun newFragment(from : String): Fragment {
            val fragment = JobAndVacancyListFragment()
            val args = Bundle()
            args.putString(FROM,from)
            fragment.arguments = args
            return fragment
        }
    }
    private lateinit var from : String
    /**
     * Drawable ids handed to TopicListSpinnerAdapter together with the topic names.
     */
    private lateinit var icon : MutableList<Int>
    /**
     * Spinner labels; index 0 is the header string, so label i belongs to topicVOList[i - 1].
     */
    private lateinit var topicList : MutableList<String>
    private lateinit var mPresenter : JobAndVacancyListPresenterImpl
    private lateinit var voList: MutableList<JobAndVacancyVO>
    /**
     * Stays false until the topic spinner's first onItemSelected, which is ignored so setting the
     * adapter does not trigger a reload.
     */
    private  var isFirstSpinner : Boolean = false
    private  var isFirstSpinnerSort : Boolean = false
    /**
     * Page most recently requested; the scroll listener only asks for more while page is below
     * lastPage, which comes from the latest response.
     */
    private  var page : Int = 1
    private  var lastPage : Int = 1
    /**
     * Either "all" or the key of the selected TopicVO; passed to both fetch and search requests.
     */
    private  var topicName : String = "all"
    private lateinit var mAdapter: JobAndVacancyListAdapter
    private lateinit var realm : Realm
    private lateinit var topicVOList :List<TopicVO>
    private lateinit var loadingDialog : DialogPlus
    /**
     * True when no next-page request is outstanding; cleared when the scroll listener requests a
     * page and set again by a response or an error.
     */
    private var isRecycler : Boolean = true
    private var search : String = ""
    private var isSearch : Boolean = false
    /**
     * False while the toolbar search field is open, so the back icon closes the search instead of
     * leaving the screen.
     */
    private var isBack : Boolean = true
    /**
     * "latest" or "mostview", chosen by the sort spinner position.
     */
    private var viewby : String = "latest"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_job_and_vacancy_list,container,false)
        setUpPresenter()
        // requireView() throws until onCreateView returns, so work that looks up views has to wait
        // until onViewCreated or later.
        mPresenter.onCreateView()
        addFirebaseAnalytics(requireContext(), 5,"Jobs & Vacancies", "Text")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpPresenter(){
        mPresenter = JobAndVacancyListPresenterImpl()
        mPresenter.initPresenter(this)
    }
    override fun init() {
        from = requireArguments().getString(FROM,"")
        voList = ArrayList<JobAndVacancyVO>()
        icon = ArrayList<Int>()
        // Realm must be initialised before getDefaultInstance; the instance opened here is closed
        // in onDestroy.
        Realm.init(requireContext())
        realm = Realm.getDefaultInstance()

    }

    /**
     * The dialog cannot be cancelled by the user and is shown at once; it goes away only through
     * hideLoading, which dismisses it if it is showing.
     */
    override fun setUpLoadingDialog() {
        loadingDialog = DialogPlus.newDialog(activity)
                .setContentHolder(ViewHolder(R.layout.dialog_loading))
                .setGravity(Gravity.CENTER)
                .setMargin(250, 0, 250, 0)
                .setContentBackgroundResource(android.R.color.transparent)
                .setCancelable(false).create()
        loadingDialog.show()

    }

    /**
     * Position 0 is "latest" and position 1 is the closing-date label; the sort listener maps
     * position 0 to "latest" and any other position to "mostview".
     */
    override fun setUpSpinnerSort() {
        val list : MutableList<String> = ArrayList<String>()
        list.add(getString(R.string.latest))
        list.add(getString(R.string.closing_date_))
        val adapter : CustomSpinnerAdapter = CustomSpinnerAdapter(requireContext(),list)
        val spinner : Spinner = requireView().findViewById(R.id.spinner_sort)
        spinner.adapter = adapter
    }

    /**
     * The thirty ids are added in a fixed order whatever the length of topicList, then passed with
     * the names to the spinner adapter.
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

        val adapter : TopicListSpinnerAdapter = TopicListSpinnerAdapter(requireContext(),topicList,icon)
        val spinner : Spinner = requireView().findViewById(R.id.spinner)
        spinner.adapter = adapter
    }

    /**
     * mAdapter must exist before any list response arrives, because jobAndVacancyListResponse
     * pushes voList into it.
     */
    override fun setUpAdapter() {
        mAdapter = JobAndVacancyListAdapter(requireContext(),this)
        requireView().findViewById<RecyclerView>(R.id.rv_job_and_vacancy_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_job_and_vacancy_list).adapter = mAdapter
    }

    /**
     * When connected, the banner is hidden and the current page is fetched; the topic list is
     * fetched only on page 1. When offline, the banner is shown only on page 1, so a failed later
     * page leaves the list visible.
     */
    override fun checkNetwork() {
        val connectivityManager : ConnectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected){
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            mPresenter.fetchJobAndVacancyList(topicName,page,viewby)
            if (page == 1){
                mPresenter.fetchTopicList()
            }

        }else{
            if (page == 1){
                requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
            }

        }
    }

    override fun listener() {
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // With the search field closed, back leaves the screen; with it open, it closes
                // the field, clears the query and reloads page 1 of the normal list.
                if (isBack){
                    requireActivity().onBackPressed()
                }else{
                    isBack = true
                    isSearch = false
                    search = ""
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.GONE
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.VISIBLE
                    page = 1
                    // A new list replaces the reference and is pushed to the adapter at once, so
                    // the old rows disappear before the reload arrives and later responses append
                    // to the fresh list.
                    voList = ArrayList()
                    mAdapter.setData(voList)
                    mPresenter.fetchJobAndVacancyList(topicName,page,viewby)
                    mPresenter.showLoading()
                }
            }
        })
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_search).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Log.d("test_data","search")
                // Tapping with text runs a search; tapping with an empty field only opens it, so a
                // search from a closed field takes two taps.
                if (requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.length > 0){
                    page = 1
                    voList = ArrayList()
                    mAdapter.setData(voList)
                    requireView().findViewById<TextView>(R.id.tv_job_vacancy_count).text = "0"
                    search = requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                    // Searches pass the current topic but not viewby, and the count label is reset
                    // to "0" before the results arrive.
                    mPresenter.searchJobAndVacancyList(search,page,topicName)
                    loadingDialog.show()
                    isSearch = true
                }else{
                    isBack = false
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.GONE
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.VISIBLE
                }
            }
        })
        // The keyboard's search action repeats the search-icon path without checking for empty
        // text; returning true consumes the action.
        requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setOnEditorActionListener (object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    page = 1
                    voList = ArrayList()
                    mAdapter.setData(voList)
                    requireView().findViewById<TextView>(R.id.tv_job_vacancy_count).text = "0"
                    search = requireActivity().findViewById<EditText>(R.id.et_toolbar_search).text.toString()
                    mPresenter.searchJobAndVacancyList(search,page,topicName)
                    loadingDialog.show()
                    isSearch = true
                    return true
                }
                return false
            }
        })
        requireView().findViewById<Spinner>(R.id.spinner_sort).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItemView = parent!!.selectedView
                val arrow = selectedItemView.findViewById<ImageView>(R.id.iv_drop_down)
                arrow.visibility = View.VISIBLE
                // Restyles the selected row each time, including on the ignored first callback.
                parent.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorSpinner)

                // The first callback comes from the initial selection, not from the user
                if (isFirstSpinnerSort){
                    loadingDialog.show()
                    // Changing the sort also drops any active search and returns the toolbar to
                    // its title view.
                    viewby = if (position == 0) "latest" else "mostview"
                    isBack = true
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.GONE
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.VISIBLE
                    search = ""
                    isSearch = false
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                    page = 1
                    // voList is replaced but not yet pushed to the adapter, so the old rows stay
                    // until the response's setData replaces them.
                    voList = ArrayList()
                    mPresenter.fetchJobAndVacancyList(topicName,page,viewby)
                }
                isFirstSpinnerSort = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
       requireView().findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItemView = parent!!.selectedView
                val arrow = selectedItemView.findViewById<ImageView>(R.id.iv_drop_down)
                arrow.visibility = View.VISIBLE
                parent.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorGrayLight)
                // Picking a topic clears any search and reloads page 1 with the new topic and the
                // current sort.
                if (isFirstSpinner){
                    isBack = true
                    isSearch = false
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility = View.GONE
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.VISIBLE
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                    search = ""
                    // Position 0 is the "topics" header entry
                    topicName = if (position > 0) {
                        // Shifts by one for the header, e.g. position 3 selects topicVOList[2];
                        // topicVOList is set in topicListResponse before this spinner gets its
                        // adapter.
                        topicVOList[position - 1].key
                    } else {
                        "all"
                    }
                    page = 1
                    voList = ArrayList()
                    Log.d("test_data", "position = $position")
                    mPresenter.fetchJobAndVacancyList(topicName,page, viewby)
                    loadingDialog.show()
                }
                isFirstSpinner = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }


        }
        requireView().findViewById<RecyclerView>(R.id.rv_job_and_vacancy_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list is at its bottom; isRecycler stops
                // repeated scroll events from sending a second request while one is pending.
                if (!recyclerView.canScrollVertically(1)
                        && isRecycler){
                    // With page 2 and lastPage 5, page becomes 3 and page 3 is requested; with
                    // page 5 nothing is sent. The request follows the active mode, search or
                    // normal list.
                    if (page < lastPage){
                        page += 1
                        if (isSearch){
                            mPresenter.searchJobAndVacancyList(search,page,topicName)
                        }else{
                            mPresenter.fetchJobAndVacancyList(topicName,page, viewby)
                        }

                        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.VISIBLE
                        isRecycler = false
                    }
                }
            }
        })

        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The retry button sends the presenter back into the network check.
                mPresenter.checkNetwork()
            }
        })
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    /**
     * Clears every loading indicator: the dialog, the centre progress bar and the bottom one used
     * for next-page loads.
     */
    override fun hideLoading() {
        if (loadingDialog.isShowing){
            loadingDialog.dismiss()
        }
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
    }

    /**
     * Keeps the TopicVO list for index lookups and builds labels with the header first, then
     * English or Myanmar names depending on LANGUAGE.
     */
    override fun topicListResponse(topicListResponse: TopicListResponse) {
        topicVOList = topicListResponse.topicList
        topicList = ArrayList<String>()
        topicList.add(getString(R.string.topics))
        for (vo in topicListResponse.topicList){
            if (LANGUAGE == "en"){
                topicList.add(vo.engName)
            }else{
                topicList.add(vo.myanmarName)
            }
        }
        setUpTopicSpinner(topicList)
    }

    override fun jobAndVacancyListResponse(jobAndVacancyListResponse: JobAndVacancyListResponse) {
        Log.d("test_data","dataResponse")
        // Re-enables the scroll listener now that the pending page has arrived.
        isRecycler = true

        lastPage = jobAndVacancyListResponse.lastPage
        // Responses append, so page 1 must follow a reset of voList or earlier rows would stay in
        // front of the new ones.
        voList.addAll(jobAndVacancyListResponse.jobsAndVacancies)
        mAdapter.setData(voList)
        // The total count is written with a leading space.
        requireView().findViewById<TextView>(R.id.tv_job_vacancy_count).text = " ${jobAndVacancyListResponse.totalCount}"

        // An empty response keeps the rows already loaded and shows the "no data" message.
        if (jobAndVacancyListResponse.jobsAndVacancies.size == 0){
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = getString(R.string.no_data_available)
        }else{
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
            lastPage = jobAndVacancyListResponse.lastPage
        }
        // Search results hide the total-count label and value.
        if (isSearch){
            requireView().findViewById<TextView>(R.id.tv_job_vacancy_lbl).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_job_vacancy_count).visibility = View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.tv_job_vacancy_lbl).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_job_vacancy_count).visibility = View.VISIBLE

        }
    }

    override fun showErrorMessage(message: String) {
        Log.d("test_data","onError = $message")
        // Records whether the failed call was a scroll-triggered page load before isRecycler is
        // reset.
        val isPageLoad = !isRecycler
        isRecycler = true
        // A failure on page 1 shows the message in place of the list; during a search the no-data
        // text is shown instead of the server message.
        if (page == 1){
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = if (isSearch) getString(R.string.no_data_available) else message
        }else{
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
            // Rolls back a failed next-page load so the next bottom scroll retries it: if page 3
            // fails, page becomes 2 and the next scroll requests 3 again.
            if (isPageLoad) page -= 1
        }
    }
    override fun onTapItem(position: Int, jobAndVacancyVO: JobAndVacancyVO) {
        // Drop an earlier recent entry with the same title, then store it again under the next id
        var check = realm.where(RecentRealm::class.java).findAll().where().equalTo("mmTitle", jobAndVacancyVO.mynamrTitle).findFirst()
        // Opens a transaction only if one is not already open, deletes the match and commits.
        if (check != null) {
            if (!realm.isInTransaction) {
                realm.beginTransaction()
            }
            check.deleteFromRealm()
            realm.commitTransaction()
        }
        // Next id is the highest stored id plus one, or 1 when there is none yet, e.g. a stored
        // maximum of 7 gives 8.
        val id = realm.where(RecentRealm::class.java).max("id")?.toInt()?.plus(1)?: 1

        Log.d("test_data","id = $id")

        // Creates the object with id as its primary key and copies the entry's fields; both image
        // fields get the same URL.
        realm.executeTransaction(Realm.Transaction { realm: Realm? ->
            val recentRealm: RecentRealm = realm!!.createObject(RecentRealm::class.java,id)
            recentRealm.apply {
                type = "Jobs & Vacancies"
                engTitle = jobAndVacancyVO.engTitle
                mmTitle = jobAndVacancyVO.mynamrTitle
                engDepartmentName = jobAndVacancyVO.engDepartmentTitle
                mmDepartmentName = jobAndVacancyVO.myanmarDepartmentTitle
                engImage = jobAndVacancyVO.imageUrl
                mmImage = jobAndVacancyVO.imageUrl
            }
        })
        // Read back only to log the number of stored recent entries.
        var list : MutableList<RecentRealm> = realm.where(RecentRealm::class.java).findAll()
        Log.d("test_data","size = ${list.size}")
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
        // Closes Realm only if init ran and the instance is still open, so a fragment destroyed
        // before init does not fail here.
        if (::realm.isInitialized && !realm.isClosed) {
            realm.close()
        }
    }

}
