/*
 * Shows a paged list of polls or surveys in a RecyclerView, loading pages through
 * SurveyListPresenterImpl and reacting to its view callbacks. Scrolling to the bottom raises page
 * and asks the presenter to check the network, which may fetch that page. dataResponse appends the
 * results to voList and pushes the whole list to the adapter. An offline check or an error on a
 * later page rolls page back. On resume, the global ACTION_SURVEY flag marks the item at
 * POLL_POSITION as voted, and that item is replaced by a copy with a higher count.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaldato.portal.R
import com.zaldato.portal.adapter.SurveyListAdapter
import com.zaldato.portal.data.vos.PollSurveyQuestionVO
import com.zaldato.portal.data.vos.Poll_Survey_VO
import com.zaldato.portal.mvp.presenter.SurveyListPresenterImpl
import com.zaldato.portal.mvp.view.SurveyListView
import com.zaldato.portal.network.response.SurveyListResponse
import com.zaldato.portal.utils.ACTION_SURVEY
import com.zaldato.portal.utils.POLL_POSITION
import com.zaldato.portal.utils.USER_ID
import kotlinx.android.synthetic.main.fragment_survey_list.*

class SurveyListFragment : BaseFragment(), SurveyListView {

    // Assigned in setUpPresenter before onCreateView calls mPresenter.onCreateView, so every later
    // callback depends on that order.
    private lateinit var mPresenter: SurveyListPresenterImpl
    private lateinit var mAdapter: SurveyListAdapter

    // page is the most recently requested page. lastPage comes from the latest response, and the
    // scroll listener only requests pages while page is below it.
    private var page = 1
    private var lastPage = 1
    // True while no next-page request is pending. The scroll listener sets it to false, and
    // responses, errors or an offline check set it back to true.
    private var isRecycler = true

    // Read from the arguments in init and passed to the adapter, so init must run before
    // setUpAdapter or these lateinit fields throw.
    private lateinit var from : String
    private lateinit var path : String

    // Holds every loaded page in order, and the adapter always receives the full list.
    private lateinit var voList : MutableList<Poll_Survey_VO>


    companion object {
        private const val FROM = "from"
        private const val PATH = "path"

        // Stores both values in the arguments bundle, which init reads back with empty-string
        // defaults.
        fun newFragment(from: String, path:String): Fragment {
            val fragment = SurveyListFragment()
            val bundle = Bundle()
            bundle.putString(FROM, from)
            bundle.putString(PATH, path)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_survey_list, container, false)
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()

        if(ACTION_SURVEY){
            Log.d("test_data", "action vote")
            Log.d("test_data", "position = ".plus(POLL_POSITION))
            // replace the voted item with a copy whose count is increased by one
            val list: List<PollSurveyQuestionVO> = mutableListOf()
            // The item is rebuilt rather than edited: the count rises by one, both question lists
            // become the same empty list, and the other fields are copied across.
            voList[POLL_POSITION] = Poll_Survey_VO(
                voList[POLL_POSITION].id_,
                voList[POLL_POSITION].mynamrTitle,
                voList[POLL_POSITION].engTitle,
                voList[POLL_POSITION].myanmarDepartmentTitle,
                voList[POLL_POSITION].engDepartmentTitle,
                voList[POLL_POSITION].displaydate,
                voList[POLL_POSITION].pollOrSurveyCount + 1,
                voList[POLL_POSITION].EngQuestions,
                voList[POLL_POSITION].myanmarQuestions,
                list,
                list,
                voList[POLL_POSITION].shareLink,
                voList[POLL_POSITION].questionid,
                "V001"
            )
            mAdapter.setData(voList)
            // Cleared so the increment happens once per vote. Otherwise every later resume would
            // add one more.
            ACTION_SURVEY = false
        }else{
            Log.d("test_data", "no action")
        }
    }

    // set presenter
    private fun setUpPresenter() {
        mPresenter = SurveyListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {

        // arguments!! throws if the fragment has no arguments bundle. A missing key yields an
        // empty string.
        from = arguments!!.getString(FROM, "")
        path = arguments!!.getString(PATH, "")

        voList = mutableListOf()
    }

    override fun setUpAdapter() {
        mAdapter = SurveyListAdapter(context!!, from, path)
        rv_survey_list.layoutManager = LinearLayoutManager(context!!)
        rv_survey_list.adapter = mAdapter
    }

    override fun checkNetwork() {
        // activeNetworkInfo is null when there is no active network, which is treated as offline.
        val cManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nInfo = cManager.activeNetworkInfo
        if (nInfo != null && nInfo.isConnected) {
            network_layout.visibility = View.GONE
            Log.d("test_data", "page = ".plus(page))
            mPresenter.fetchData(page, USER_ID)
            // The first page uses the full-screen loader. Later pages show only the bottom spinner
            // under the list.
            if (page == 1) {
                mPresenter.showLoading()
                view!!.findViewById<ProgressBar>(R.id.progress_bar_bottom)
                    .visibility = View.GONE
            } else {
                view!!.findViewById<ProgressBar>(R.id.progress_bar_bottom)
                    .visibility = View.VISIBLE
            }
        } else {
            // Offline on the first page shows the retry layout. On a later page the listener's
            // increment is undone and paging reopens, so page 3 falls back to 2 and is asked for
            // again on the next scroll to the bottom.
            if (page == 1) {
                network_layout.visibility = View.VISIBLE
            } else {
                page--
                isRecycler = true
            }
        }
    }

    override fun listener() {
        view!!.findViewById<RecyclerView>(R.id.rv_survey_list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // canScrollVertically(1) is false once the list cannot move further down,
                    // meaning the bottom has been reached.
                    if (!recyclerView.canScrollVertically(1)) {
                        Log.d("test_data", "!!!")
                        // isRecycler blocks further requests until dataResponse, showErrorMessage
                        // or an offline check sets it back to true. With lastPage 3, pages 2 and 3
                        // are requested and then paging stops.
                        if (isRecycler && page < lastPage) {
                            page++
                            Log.d("test_data", "page == ".plus(page))
                            isRecycler = false
                            mPresenter.checkNetwork()
                        }
                    }

                }
            })

        // The retry button reruns the same network check through the presenter, keeping the
        // current page.
        view!!.findViewById<Button>(R.id.btn_connect).setOnClickListener(object : View.OnClickListener  {
            override fun onClick(view: View) {
                mPresenter.checkNetwork()
            }
        })
    }

    override fun showLoading() {
        view!!.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    // Hides both spinners, whichever one checkNetwork showed.
    override fun hideLoading() {
        view!!.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        view!!.findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
    }

    override fun dataResponse(surveyListResponse: SurveyListResponse) {
        isRecycler = true
        view!!.findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE

        // Refreshed on every response, so the scroll limit follows the latest reported last page.
        lastPage = surveyListResponse.lastPage
        // Appends rather than replaces, so earlier pages stay in the list.
        voList.addAll(surveyListResponse.surveys)
        mAdapter.setData(voList)
    }

    // Reopens paging. On the first page the message is shown. On a later page the page number
    // steps back so that page is requested again.
    override fun showErrorMessage(message: String) {
        isRecycler = true
        if (page == 1) {
            view!!.findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_error_message).text = message
        } else {
            page--
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared flag so a pending vote is not applied by a later instance of this
        // fragment.
        ACTION_SURVEY = false
        mPresenter.onDestroy()
    }

}
