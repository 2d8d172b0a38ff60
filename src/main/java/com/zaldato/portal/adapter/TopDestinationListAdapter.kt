/* RecyclerView adapter of the top destinations list, its rows shown by TopDestinationListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.TravelVO
import com.zaldato.portal.viewholder.TopDestinationListViewHolder

/**
 * Gives BaseRecyclerAdapter holders for TravelVO rows, built from the context alone, with no extra
 * values passed down to the rows.
 */
class TopDestinationListAdapter(context: Context) :
    BaseRecyclerAdapter<TravelVO, TopDestinationListViewHolder>(context) {

    /**
     * The same layout is used for every viewType, and it is inflated unattached because
     * RecyclerView adds it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopDestinationListViewHolder =
        TopDestinationListViewHolder(mLayoutInflator.inflate(R.layout.item_top_destination_list, parent, false))
}
