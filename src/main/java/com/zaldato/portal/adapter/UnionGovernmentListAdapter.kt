/* RecyclerView adapter of the union government bodies list, its rows shown by UnionGovernmentListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.GovernmentOrganizationVO
import com.zaldato.portal.viewholder.UnionGovernmentListViewHolder

/**
 * Holds GovernmentOrganizationVO items and gives every UnionGovernmentListViewHolder the same path
 * string, which is fixed at construction.
 */
class UnionGovernmentListAdapter(context: Context, private val path: String) :
    BaseRecyclerAdapter<GovernmentOrganizationVO, UnionGovernmentListViewHolder>(context) {

    /**
     * viewType is ignored; each row is item_union_government_list, inflated unattached so that
     * RecyclerView can add it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnionGovernmentListViewHolder =
        UnionGovernmentListViewHolder(mLayoutInflator.inflate(R.layout.item_union_government_list, parent, false), path)
}
