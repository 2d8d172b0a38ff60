/*
 * Shows a two-column grid of commission and committee entries for a path given through
 * newFragment. After the view exists, checkNetwork either hides the offline panel and asks the
 * presenter to fetch data, or shows the panel so the user can retry with btn_connect. The
 * presenter reports back through showLoading, hideLoading, dataResponse and showErrorMessage,
 * which toggle the progress bar and error text and fill the adapter. The presenter is created in
 * onCreateView, before its lifecycle calls.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.zaldato.portal.R
import com.zaldato.portal.adapter.CommissionAndCommitteeListAdapter
import com.zaldato.portal.data.vos.CommissionAndCommitteeVO
import com.zaldato.portal.mvp.presenter.CommissionAndCommitteeListPresenterImpl
import com.zaldato.portal.mvp.view.CommissionAndCommitteeListView
import com.zaldato.portal.network.response.CommissionAndCommitteeListResponse
import kotlinx.android.synthetic.main.fragment_hluttaw_list.*

class CommissionAndCommitteeListFragment : BaseFragment(),CommissionAndCommitteeListView{

    companion object {
        private const val PATH = "path"

        fun newFragment(path : String): Fragment {
            val fragment = CommissionAndCommitteeListFragment()
            val bundle = Bundle()
            bundle.putString(PATH,path)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mPresenter: CommissionAndCommitteeListPresenterImpl
    private lateinit var mAdapter: CommissionAndCommitteeListAdapter
    private lateinit var path : String
    private lateinit var voList : List<CommissionAndCommitteeVO>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_hluttaw_list,container,false)
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpPresenter(){
        mPresenter = CommissionAndCommitteeListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // Throws if arguments were never set; a missing key gives "", which is still handed to the
        // adapter.
        path = arguments!!.getString(PATH,"")
        voList = ArrayList()
    }

    override fun setUpAdapter() {
        // The path goes to the adapter as is, and the grid has two columns.
        mAdapter = CommissionAndCommitteeListAdapter(requireContext(),path)
        rv_hluttaw_list.layoutManager = GridLayoutManager(requireContext(),2)
        rv_hluttaw_list.adapter = mAdapter
    }

    override fun checkNetwork() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null active network counts as offline, because only an explicit true passes this
        // check.
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (isConnected){
            network_layout.visibility = View.GONE
            // The fetch is started first, then the progress bar is shown.
            mPresenter.fetchData()
            mPresenter.showLoading()
        }else{
            network_layout.visibility = View.VISIBLE
        }
    }

    override fun listener() {
        btn_connect.setOnClickListener {
            // Retry asks the presenter to check the network again rather than fetching directly.
            mPresenter.checkNetwork()
        }
    }

    override fun showLoading() = progress_bar.setVisibility(View.VISIBLE)

    override fun hideLoading() = progress_bar.setVisibility(View.GONE)

    override fun dataResponse(
        commissionAndCommitteeListResponse: CommissionAndCommitteeListResponse
    ) {
        // Hides any earlier error before new data replaces the adapter's list.
        tv_error_message.visibility = View.GONE
        mAdapter.setData(commissionAndCommitteeListResponse.nation)
    }

    override fun showErrorMessage(message: String) {
        tv_error_message.visibility = View.VISIBLE
        tv_error_message.text = message
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release this view when the fragment is destroyed.
        mPresenter.onDestroy()
    }



}
