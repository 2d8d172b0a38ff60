/*
 * Shows a paged list of polls in a RecyclerView, fetching pages through PollListPresenterImpl and
 * getting results back through the PollListView callbacks dataResponse and showErrorMessage. page,
 * lastPage and isRecycler together gate endless scrolling: reaching the bottom raises page, closes
 * the gate and asks the presenter to check the network. checkNetwork then fetches or rolls page
 * back, and each callback reopens the gate. voList gathers every loaded page and is passed whole
 * to the adapter after each change. onResume patches one entry when the shared ACTION_VOTE flag is
 * set.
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
import com.zaldato.portal.adapter.PollsListAdapter
import com.zaldato.portal.data.vos.Poll_Survey_VO
import com.zaldato.portal.mvp.presenter.PollListPresenterImpl
import com.zaldato.portal.mvp.view.PollListView
import com.zaldato.portal.network.response.PollListResponse
import com.zaldato.portal.utils.ACTION_VOTE
import com.zaldato.portal.utils.ENG_POLL_SURVEY_QUESTION_VO
import com.zaldato.portal.utils.MM_POLL_SURVEY_QUESTION_VO
import com.zaldato.portal.utils.POLL_POSITION
import com.zaldato.portal.utils.USER_ID

class PollsListFragment :BaseFragment(), PollListView {

    companion object {
        private const val FROM = "from"
        private const val PATH = "path"
        fun newFragment(from:String,path:String): Fragment {
            val fragment = PollsListFragment()
            val bundle = Bundle()
            bundle.putString(FROM,from)
            bundle.putString(PATH,path)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var from:String
    private lateinit var path:String

    /**
     * page is the 1-based page last requested; lastPage comes from the latest response, so while
     * it stays 1 scrolling never requests more.
     */
    private var page = 1
    private var lastPage = 1

    /**
     * Holds items from page 1 up to page in load order; it is created only in init, so init must
     * run before onResume or dataResponse touch it.
     */
    private lateinit var voList:MutableList<Poll_Survey_VO>
    private lateinit var mPresenter:PollListPresenterImpl
    private lateinit var mAdapter:PollsListAdapter

    /**
     * Blocks further page requests until dataResponse, showErrorMessage or an offline check reopens it, so one
     * bottom-reached scroll state doesn't fetch the same page twice.
     */
    private var isRecycler = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_polls_list, container, false)
        // The presenter must exist before mPresenter.onCreateView, since mPresenter is lateinit.
        setUpPresenter()
        mPresenter.onCreateView()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        Log.d("test_data","onResume")
        // When the flag is set, the entry at POLL_POSITION is rebuilt from its own fields, with
        // the count raised by one (4 becomes 5), one new empty list passed for both list slots,
        // the shared MM and ENG question objects and the status "V001". POLL_POSITION must be a
        // valid index into voList, or the set throws.
        if (ACTION_VOTE){
            Log.d("test_data","action vote")
            Log.d("test_data","position = $POLL_POSITION")
            val list:MutableList<String> = ArrayList()
            voList[POLL_POSITION] = Poll_Survey_VO(
                voList[POLL_POSITION].id_,
                voList[POLL_POSITION].mynamrTitle,
                voList[POLL_POSITION].engTitle,
                voList[POLL_POSITION].myanmarDepartmentTitle,
                voList[POLL_POSITION].engDepartmentTitle,
                voList[POLL_POSITION].displaydate,
                voList[POLL_POSITION].pollOrSurveyCount + 1,
                list,
                list,
                MM_POLL_SURVEY_QUESTION_VO,
                ENG_POLL_SURVEY_QUESTION_VO,
                voList[POLL_POSITION].shareLink,
                voList[POLL_POSITION].questionid,
                "V001"
            )
            mAdapter.setData(voList)
            // Clearing the flag keeps a later resume from adding the same vote again.
            ACTION_VOTE = false
        }else{
            Log.d("test_data","no action")
        }
    }

    private fun setUpPresenter(){
        mPresenter = PollListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init(){
        // Missing arguments become empty strings; arguments!! throws if no bundle was set.
        from = arguments!!.getString(FROM,"")
        path = arguments!!.getString(PATH,"")
        voList = mutableListOf()
    }

    override fun setUpAdapter(){
        mAdapter = PollsListAdapter(requireContext(),from,path)
        requireView().findViewById<RecyclerView>(R.id.rv_polls_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_polls_list).adapter = mAdapter
    }

    /**
     * Page 1 shows the full-screen loader; later pages show only the bottom loader under the list.
     */
    override fun checkNetwork(){
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected){
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            Log.d("test_data","page = $page")
            mPresenter.fetchData(page, USER_ID)
            if (page == 1){
                mPresenter.showLoading()
                requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
            }else{
                requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.VISIBLE
            }
        }else{
            if (page == 1){
                requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
            }else{
                // Offline on a later page undoes the increment from the scroll listener, so the
                // next bottom scroll asks for the same page again, for example 3 back to 2.
                --page
            }
            // Reopens the scroll gate, since no response will arrive to do it.
            isRecycler = true
        }
    }

    override fun listener(){
        requireView().findViewById<RecyclerView>(R.id.rv_polls_list).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)


                // A false result from canScrollVertically(1) means the list is at its bottom; this
                // can fire on several state changes in a row, which isRecycler guards against.
                if (!recyclerView.canScrollVertically(1)){
                    Log.d("test_data","!!!")
                    if (isRecycler) {
                        // With page 2 and lastPage 3, page 3 is requested; once page equals
                        // lastPage, no further request is made.
                        if (page < lastPage) {
                            ++page
                            Log.d("test_data", "page == $page")
                            isRecycler = false
                            mPresenter.checkNetwork()
                        }
                    }
                }



            }
        })
        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Retries the current page, which after an offline page-1 load is still 1.
                mPresenter.checkNetwork()
            }
        })
    }

    override fun showLoading(){
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading(){
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility = View.GONE
    }

    /**
     * Appends instead of replacing, so pages pile up in order; lastPage is refreshed on every
     * response.
     */
    override fun dataResponse(pollListResponse: PollListResponse){
        isRecycler = true
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        lastPage = pollListResponse.lastPage
        voList.addAll(pollListResponse.poll)
        mAdapter.setData(voList)
    }

    override fun showErrorMessage(message:String){
        isRecycler = true
        // Only a failed first page shows the message; a failed later page rolls page back so
        // scrolling retries it.
        if (page == 1) {
            requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_message).text = message
        }else{
            --page
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared flag so a leftover vote does not patch the list of the next instance
        // created.
        ACTION_VOTE = false
        mPresenter.onDestroy()
    }

}
