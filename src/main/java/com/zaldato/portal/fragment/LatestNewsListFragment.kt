/*
 * Hosts a single-column list of latest news in the fragment_latest_news layout. Unlike the two
 * sibling list fragments, it creates no presenter, takes no arguments and does no network check.
 */
package com.zaldato.portal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.R
import com.zaldato.portal.adapter.LatestNewsListAdapter
import com.zaldato.portal.data.vos.LatestNewsVO
import com.zaldato.portal.mvp.view.LatestNewsListView

class LatestNewsListFragment : BaseFragment(), LatestNewsListView {

    private lateinit var mAdapter: LatestNewsListAdapter
    private lateinit var voList: List<LatestNewsVO>

    companion object {
        // Sets no arguments, so nothing in this fragment reads getArguments.
        fun newFragment(): Fragment {
            return LatestNewsListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_latest_news, container, false)
        // Called before the view is returned, as the other fragments do with their presenters.
        setUpLatestNewsListPresenter()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun init() {
        voList = ArrayList()
    }

    override fun setUpLatestNewsListAdapter() {
        // LinearLayoutManager gives one vertical column; the sibling fragments use a two-column
        // grid. requireView requires the inflated view to exist already.
        requireView().findViewById<RecyclerView>(R.id.rv_latest_news_list).layoutManager = LinearLayoutManager(getContext()!!)
        requireView().findViewById<RecyclerView>(R.id.rv_latest_news_list).adapter = mAdapter
    }

    override fun listener() {
    }

    override fun showErrorMessage(message: String) {
    }

    private fun setUpLatestNewsListPresenter() {
    }
}
