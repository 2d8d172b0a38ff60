/* RecyclerView adapter of the polls list, its rows shown by PollsListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.Poll_Survey_VO
import com.zaldato.portal.viewholder.PollsListViewHolder

/**
 * Hands BaseRecyclerAdapter a row holder for each Poll_Survey_VO item, and gives every holder the
 * same from and path strings that the adapter was built with.
 */
class PollsListAdapter(context: Context, private val from: String, private val path: String) :
    BaseRecyclerAdapter<Poll_Survey_VO, PollsListViewHolder>(context) {

    /**
     * viewType is ignored, so every row uses one layout; passing false lets RecyclerView attach
     * the inflated row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollsListViewHolder =
        PollsListViewHolder(mLayoutInflator.inflate(R.layout.item_polls_list, parent, false), from, path)
}
