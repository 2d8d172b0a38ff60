/*
 * Shows a paged, searchable list of forms that can be filtered by topic, and records each tapped
 * form in a local Realm table of recent items. FormListPresenterImpl is created in onCreateView
 * and drives the fragment through the FormListView callbacks: it asks for setup, loading and
 * network checks, and returns results through topicListResponse, formListResponse and
 * showErrorMessage. The fields page, lastPage, isRecycler, isSearch, topicName and search are
 * shared by the toolbar, spinner and scroll listeners. Every fresh query resets page to 1 and
 * empties formVOList, and later pages are appended. The Realm instance opened in init is closed in
 * onDestroy.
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
import com.zaldato.portal.adapter.FormListAdapter
import com.zaldato.portal.adapter.TopicListSpinnerAdapter
import com.zaldato.portal.data.vos.FormVO
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.data.vos.TopicVO
import com.zaldato.portal.delegate.FormListDelegate
import com.zaldato.portal.mvp.presenter.FormListPresenterImpl
import com.zaldato.portal.mvp.view.FormListView
import com.zaldato.portal.network.response.FormListResponse
import com.zaldato.portal.network.response.TopicListResponse
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import io.realm.Realm

class FormListFragment : BaseFragment(), FormListView, FormListDelegate {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_form_list, container, false)
        // The presenter must exist before the next line calls it, because mPresenter is lateinit
        // and reading it earlier throws.
        setUpFormListPresenter()
        mPresenter.onCreateView()
        addFirebaseAnalytics(requireContext(), 3, "Forms", "Text")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpFormListPresenter() {
        mPresenter = FormListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    /**
     * Must run before formListResponse, onTapItem or the listeners use formVOList, icon or realm,
     * since all of them are lateinit. If the argument was never set, from falls back to an empty
     * string.
     */
    override fun init() {
        from = requireArguments().getString(FROM, "")
        formVOList = mutableListOf()
        icon = mutableListOf()
        // Realm.init has to come before getDefaultInstance, which needs the initialised default
        // configuration.
        Realm.init(requireContext())
        realm = Realm.getDefaultInstance()
    }

    /**
     * The dialog cannot be cancelled by the user, so it only closes through hideLoading. It is
     * shown as soon as it is built, and loadingDialog must be set this way before the listeners or
     * hideLoading touch it.
     */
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

    /**
     * Builds the spinner from labels plus a drawable list that the adapter receives alongside
     * them. The icons are appended to the shared icon list on each call, in this fixed order.
     */
    private fun setUpTopicSpinner(fakeTopicList: MutableList<String>) {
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
        val mTopicListAdapter = TopicListSpinnerAdapter(requireContext(), fakeTopicList, icon)
        requireView().findViewById<Spinner>(R.id.spinner).adapter = mTopicListAdapter
    }

    override fun setUpTopicSpinner() {

    }

    /**
     * The same FormListAdapter instance is kept in mAdapter, and later loads update it through
     * setData rather than replacing it.
     */
    override fun setUpFormListAdapter() {
        mAdapter = FormListAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.rv_form_list)
            .layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_form_list).adapter = mAdapter
    }

    /**
     * Wires the toolbar back and search controls, the topic spinner, paging on scroll, and the
     * retry button. isBack and isSearch together decide whether the back button leaves the screen
     * or only closes search.
     */
    override fun listener() {
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_back)!!.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // When search is closed, back leaves the activity. Otherwise it hides the search
                // field, restores the title, clears the results and reloads page 1 of the current
                // topic without a search term.
                if (isBack) {
                    requireActivity().onBackPressed()
                } else {
                    isBack = true
                    isSearch = false
                    search = ""
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search)!!.visibility =
                        View.GONE
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search)!!.setText("")
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility =
                        View.VISIBLE
                    page = 1
                    formVOList = mutableListOf()
                    mAdapter.setData(formVOList)
                    mPresenter.fetchFormListData(topicName, page)
                    mPresenter.showLoading()
                }


            }
        })

        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_search)!!
            .setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View?) {
                    Log.d("test_data", "search")
                    // A non-empty field runs a new search from page 1. An empty field only opens
                    // the search UI, and setting isBack to false makes the next back tap close
                    // search instead of leaving.
                    if (requireActivity().findViewById<EditText>(R.id.et_toolbar_search)!!
                            .text.isNotEmpty()
                    ) {
                        page = 1
                        formVOList = mutableListOf()
                        mAdapter.setData(formVOList)
                        requireView().findViewById<TextView>(R.id.tv_form_count).setText("0")
                        search =
                            requireActivity().findViewById<EditText>(R.id.et_toolbar_search)!!.text.toString()
                        mPresenter.searchFormList(search, page, topicName)
                        loadingDialog.show()
                        isSearch = true
                    } else {
                        isBack = false
                        requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility =
                            View.GONE
                        requireActivity().findViewById<EditText>(R.id.et_toolbar_search)!!.visibility =
                            View.VISIBLE
                    }
                }

            })

        requireActivity().findViewById<EditText>(R.id.et_toolbar_search)!!
            .setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
                override fun onEditorAction(
                    textView: TextView?,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    // Does the same as tapping the search icon with text, but only for the
                    // keyboard search action. Returning true consumes the event, and any other
                    // action is passed on.
                    return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        page = 1
                        formVOList = mutableListOf()
                        mAdapter.setData(formVOList)
                        requireView().findViewById<TextView>(R.id.tv_form_count).setText("0")
                        search =
                            requireActivity().findViewById<EditText>(R.id.et_toolbar_search)!!.text.toString()
                        mPresenter.searchFormList(search, page, topicName)
                        loadingDialog.show()
                        isSearch = true
                        true
                    } else {
                        false
                    }
                }

            })

        requireView().findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                parent!!.selectedView.findViewById<ImageView>(R.id.iv_drop_down).visibility =
                    View.VISIBLE
                parent.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorGrayLight)
                // The first selection event, raised when the adapter is attached, only logs and
                // then sets isFirstSpinner. Later selections reset search and reload page 1 for
                // the chosen topic.
                if (isFirstSpinner) {
                    isBack = true
                    isSearch = false
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).visibility =
                        View.GONE
                    requireActivity().findViewById<ConstraintLayout>(R.id.cl_title).visibility =
                        View.VISIBLE
                    requireActivity().findViewById<EditText>(R.id.et_toolbar_search).setText("")
                    Log.d("test_data", "position = $position")
                    search = ""
                    // Position 0 is the header label added first in topicListResponse, so labels
                    // sit one index ahead of topicVOList. For example, position 3 maps to
                    // topicVOList[2].key, and position 0 means "all".
                    topicName = if (position > 0) {
                        topicVOList[position - 1].key
                    } else {
                        "all"
                    }
                    page = 1
                    formVOList = mutableListOf()
                    mPresenter.fetchFormListData(topicName, page)
                    loadingDialog.show()
                } else {
                    Log.d("test_data", "false")
                }
                isFirstSpinner = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        requireView().findViewById<RecyclerView>(R.id.rv_form_list)!!.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads the next page only when the list cannot scroll further down, no page
                // request is pending (isRecycler), and more pages remain. For example, with page 2
                // and lastPage 4, this asks for page 3 and sets isRecycler to false until a
                // response or an error arrives.
                if (!recyclerView.canScrollVertically(1) && isRecycler && page < lastPage) {
                    page++
                    if (isSearch) {
                        mPresenter.searchFormList(search, page, topicName)
                    } else {
                        mPresenter.fetchFormListData(topicName, page)
                    }
                    requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility =
                        View.VISIBLE
                    isRecycler = false
                }
            }
        })

        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                mPresenter.checkNetwork()
            }
        })
    }

    /**
     * When online, hides the offline panel and refetches the current page for the current topic.
     * The topic list is fetched again only when still on page 1. When offline, the panel is shown
     * only on page 1, so a failed later page leaves the list visible.
     */
    override fun checkNetwork() {
        val connectivityManager = requireContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            mPresenter.fetchFormListData(topicName, page)
            if (page == 1) {
                mPresenter.fetchTopicListData()

            }
        } else {
            if (page == 1) {
                requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
            }
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    /**
     * Safe to call when the dialog is already closed, because isShowing is checked. It also hides
     * both the full-screen and the bottom paging progress bars.
     */
    override fun hideLoading() {
        loadingDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
    }

    /**
     * Keeps the topics for the spinner index mapping and puts the header label first. LANGUAGE
     * equal to "en" picks engName, and any other value picks myanmarName. The count shows the
     * response's totalCount.
     */
    override fun topicListResponse(topicListResponse: TopicListResponse) {
        topicVOList = topicListResponse.topicList
        val fakeTopicList = mutableListOf<String>()
        fakeTopicList.add(getString(R.string.topics))
        for (topics in topicVOList) {
            when (LANGUAGE) {
                "en" -> {
                    fakeTopicList.add(topics.engName)
                }
                else -> {
                    fakeTopicList.add(topics.myanmarName)
                }
            }
        }
        setUpTopicSpinner(fakeTopicList)
        requireView().findViewById<TextView>(R.id.tv_form_count).setText(
            topicListResponse.totalCount.toString()
        )
    }

    override fun formListResponse(formListResponse: FormListResponse) {
        Log.d("test_data", "dataResponse")
        // Clearing the in-flight flag here lets the scroll listener request the next page again.
        isRecycler = true
        lastPage = formListResponse.lastPage
        // Appends rather than replaces, so pages build up in order. Fresh queries empty formVOList
        // before they request page 1.
        formVOList!!.addAll(formListResponse.forms)
        mAdapter.setData(formVOList!!)
        requireView().findViewById<TextView>(R.id.tv_form_count).text =
            " " + formListResponse.totalCount
        // When a response carries no forms, the adapter keeps the forms already loaded and the
        // no-data message is shown.
        if (formListResponse.forms.size == 0) {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text =
                getString(R.string.no_data_available)
        } else {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
            lastPage = formListResponse.lastPage
        }

        // The count label and value are hidden while search results are shown, and shown again for
        // topic listings.
        if (isSearch) {
            requireView().findViewById<TextView>(R.id.tv_form_lbl).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_form_count).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_form_lbl).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_form_count).visibility = View.VISIBLE
        }
    }

    /**
     * On page 1 the error text replaces the list. During search it shows the no-data string, and
     * otherwise it shows the given message.
     */
    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = $message")
        // Captures whether a scroll-triggered page request was pending before the flag is reset.
        // On a failed later page this lets page step back, so the next scroll retries it. For
        // example, a failed load of page 3 sets page back to 2.
        val isPageLoad = !isRecycler
        isRecycler = true
        if (page == 1) {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = if (isSearch) {
                getString(R.string.no_data_available)
            } else {
                message
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
            if (isPageLoad) page--
        }
    }

    /**
     * Stores the tapped form as a RecentRealm entry of type "Forms". Any existing entry with the
     * same mmTitle is deleted first, so a form appears once and moves to the newest id.
     */
    override fun onTapItem(position: Int, formVO: FormVO) {
        val result =
            realm.where(RecentRealm::class.java).findAll().where()
                .equalTo("mmTitle", formVO.mynamrTitle)
                .findFirst()

        if (result != null) {
            // Opens a transaction only if none is active, then commits it after the delete.
            if (!realm.isInTransaction) {
                realm.beginTransaction()
            }
            result.deleteFromRealm()
            realm.commitTransaction()
        }

        // Increment the id value automatically
        val value = realm.where(RecentRealm::class.java).max("id")
        // The max of an empty table is null, so the first entry gets id 1. With ids 1 to 4
        // present, the new id is 5.
        val nextValue = value?.toInt()?.plus(1) ?: 1
        Log.d("test_data", "id = $nextValue")

        // The primary key is passed to createObject, and the fields are then copied from the
        // FormVO in the same transaction. Both image fields use the same imageUrl.
        realm.executeTransaction {
            val recent: RecentRealm = it.createObject(RecentRealm::class.java, nextValue)
            recent.type = "Forms"
            recent.engTitle = formVO.engTitle
            recent.mmTitle = formVO.mynamrTitle
            recent.engDepartmentName = formVO.engDepartmentTitle
            recent.mmDepartmentName = formVO.myanmarDepartmentTitle
            recent.engImage = formVO.imageUrl
            recent.mmImage = formVO.imageUrl
            recent.engDownloadLink = formVO.engDownloadLink
            recent.mmDownloadLink = formVO.myanamrDownloadLink
        }

        val result1 =
            realm.where(RecentRealm::class.java).findAll().size
        Log.d("test_data", "size = $result1")
    }

    companion object {
        private const val FROM = "from"
        /**
         * Puts the caller's value in the arguments under FROM, where init reads it back with
         * requireArguments.
         */
        fun newFragment(from: String): Fragment {
            val fragment = FormListFragment()
            val bundle = Bundle()
            bundle.putString(FROM, from)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var from: String
    /**
     * Starts false so that the spinner's initial automatic selection does not trigger a second
     * load.
     */
    private var isFirstSpinner = false
    private lateinit var mAdapter: FormListAdapter
    private lateinit var mPresenter: FormListPresenterImpl
    private var topicVOList: List<TopicVO> = mutableListOf()
    /**
     * "all" means no topic filter. Otherwise this holds the key of the selected TopicVO and is
     * sent with every fetch and search.
     */
    private var topicName = "all"
    private lateinit var formVOList: MutableList<FormVO>
    /**
     * page is the last page requested, and lastPage comes from the latest form response. Paging
     * stops once page reaches lastPage.
     */
    private var page = 1
    private var lastPage = 1
    /**
     * True when no scroll-triggered page request is waiting for a reply.
     */
    private var isRecycler = true
    private lateinit var icon: MutableList<Int>
    /**
     * Chooses between searchFormList and fetchFormListData when paging, and controls the error
     * text and the visibility of the count.
     */
    private var isSearch = false
    private var search = ""
    /**
     * True when the back button should leave the screen, and false while the search field is open.
     */
    private var isBack = true
    private lateinit var realm: Realm

    private lateinit var loadingDialog: DialogPlus

    /**
     * The isInitialized check avoids reading the lateinit realm if init never ran, which would
     * throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
        if (::realm.isInitialized) {
            realm.close()
        }
    }
}
