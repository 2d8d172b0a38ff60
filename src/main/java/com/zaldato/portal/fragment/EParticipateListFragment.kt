/*
 * Shows a two-column grid of five fixed entries, each pairing a string resource title with a
 * drawable, through EParticipateListAdapter. onCreateView inflates the layout and creates an empty
 * backing list. onViewCreated then builds the adapter, fills that list and hands it over. This
 * order matters: rv_list can only be reached once the inflated view has been returned, and voList
 * must already exist before items are added.
 */
package com.zaldato.portal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.zaldato.portal.R
import com.zaldato.portal.adapter.EParticipateListAdapter
import com.zaldato.portal.data.vos.EParticipateVO
import kotlinx.android.synthetic.main.fragment_eparticipate_list.*

class EParticipateListFragment : BaseFragment() {
    private lateinit var mAdapter : EParticipateListAdapter
    // This list is recreated in every onCreateView, so a fresh view starts from an empty list
    // instead of adding the five entries again on top of the old ones.
    private lateinit var voList: MutableList<EParticipateVO>

    companion object {
        fun newFragment(): Fragment {
            return EParticipateListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View? = inflater.inflate(R.layout.fragment_eparticipate_list, container, false)
        init()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapter()
        listener()
    }

    private fun init() {
        voList = ArrayList()
    }

    private fun setUpAdapter() {
        mAdapter = EParticipateListAdapter(requireContext())
        // With a span count of 2, the five entries fill rows of 2, 2 and 1, leaving the last cell
        // of the third row empty.
        rv_list.layoutManager = GridLayoutManager(requireContext(), 2)
        rv_list.adapter = mAdapter

        voList.add(EParticipateVO(getString(R.string.polls_survey), R.drawable.poll_survey_img))
        voList.add(EParticipateVO(getString(R.string.blogs), R.drawable.blog_img))
        voList.add(EParticipateVO(getString(R.string.discussions), R.drawable.dusicussion_img))
        voList.add(EParticipateVO(getString(R.string.enquiry), R.drawable.inquery_img))
        voList.add(EParticipateVO(getString(R.string.feedback), R.drawable.feeback_img))

        // This is called once, after all five entries are added, so the adapter receives the
        // complete list in a single step.
        mAdapter.setData(voList)
    }

    private fun listener() {
    }


}
