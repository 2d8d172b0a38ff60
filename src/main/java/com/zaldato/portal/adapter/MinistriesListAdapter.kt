/* RecyclerView adapter for the ministries rows, shown by MinistriesListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.GovernmentOrganizationVO
import com.zaldato.portal.viewholder.MinistriesListViewHolder

/**
 * Items are GovernmentOrganizationVO, the same type the organisations list uses; path goes
 * unchanged to every holder.
 */
class MinistriesListAdapter(context: Context, private val path: String) :
    BaseRecyclerAdapter<GovernmentOrganizationVO, MinistriesListViewHolder>(context) {

    /**
     * The ministry row is inflated unattached and given to a new holder with path; RecyclerView
     * attaches the returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MinistriesListViewHolder =
        MinistriesListViewHolder(mLayoutInflator.inflate(R.layout.item_ministries_list, parent, false), path)
}
