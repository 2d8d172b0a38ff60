/*
 * Shows a fixed two-column grid of six categories, each a localized title paired with a drawable,
 * with no network or presenter involved. The layout is inflated in onCreateView, and the list is
 * built in onViewCreated. Filling the RecyclerView needs requireView, which only succeeds once
 * onCreateView has returned the view.
 */
package com.zaldato.portal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.R
import com.zaldato.portal.adapter.NationListAdapter
import com.zaldato.portal.data.vos.NationVO

class NationListFragment : BaseFragment() {

    private lateinit var mAdapter: NationListAdapter

    companion object {
        fun newFragment(): Fragment {
            return NationListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_nation_list_2, container, false)
        init()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapter()
        listener()
    }

    private fun setUpAdapter() {
        mAdapter = NationListAdapter(requireContext())
        // Two spans per row, so the six entries below fill three rows.
        requireView().findViewById<RecyclerView>(R.id.rv_nation_list).layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rv_nation_list).adapter = mAdapter

        // The order of these adds is the order shown in the grid, and getString resolves each
        // title for the device locale.
        val nationList = ArrayList<NationVO>()
        nationList.add(NationVO(getString(R.string.hluttaws), R.drawable.hluttaw))
        nationList.add(NationVO(getString(R.string.government_organizations), R.drawable.government_organization))
        nationList.add(NationVO(getString(R.string.judicial_offices), R.drawable.judicial_office))
        nationList.add(NationVO(getString(R.string.commission_and_committees), R.drawable.commission_committee))
        nationList.add(NationVO(getString(R.string.government_directory), R.drawable.government_directory))
        nationList.add(NationVO(getString(R.string.non_government_organizations), R.drawable.non_government_organization))

        // The adapter is attached to the RecyclerView before it gets data, and the finished list
        // is passed in a single call.
        mAdapter.setData(nationList)
    }

    private fun init() {
    }


    private fun listener() {

    }

}
