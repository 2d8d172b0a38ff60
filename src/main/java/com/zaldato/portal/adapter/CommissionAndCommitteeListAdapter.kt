/* RecyclerView adapter for the commissions and committees rows, shown by CommissionAndCommitteeListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.CommissionAndCommitteeVO
import com.zaldato.portal.viewholder.CommissionAndCommitteeListViewHolder

/**
 * path is stored once and passed to every holder this adapter creates, so all rows share the same
 * value; the CommissionAndCommitteeVO items arrive through setData.
 */
class CommissionAndCommitteeListAdapter(context: Context, private val path: String) :
    BaseRecyclerAdapter<CommissionAndCommitteeVO, CommissionAndCommitteeListViewHolder>(context) {

    /**
     * A new holder gets the unattached row view and path; which item it shows is set per position
     * by the base onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommissionAndCommitteeListViewHolder =
        CommissionAndCommitteeListViewHolder(mLayoutInflator.inflate(R.layout.item_commission_and_committee_list, parent, false), path)
}
