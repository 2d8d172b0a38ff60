/* RecyclerView adapter of the state and region hluttaws list, its rows shown by StateRegionHluttawListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.StateAndRegionalHluttawVO
import com.zaldato.portal.viewholder.StateRegionHluttawListViewHolder

/**
 * Holds StateAndRegionalHluttawVO items and gives every StateRegionHluttawListViewHolder the same
 * path string, which is fixed when the adapter is built.
 */
class StateRegionHluttawListAdapter(context: Context, private val path: String) :
    BaseRecyclerAdapter<StateAndRegionalHluttawVO, StateRegionHluttawListViewHolder>(context) {

    /**
     * One layout serves every viewType, and the row is inflated unattached so that RecyclerView
     * can add it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateRegionHluttawListViewHolder =
        StateRegionHluttawListViewHolder(mLayoutInflator.inflate(R.layout.item_state_region_hluttaw_list, parent, false), path)
}
