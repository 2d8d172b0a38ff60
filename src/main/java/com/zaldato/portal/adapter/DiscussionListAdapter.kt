/* RecyclerView adapter for the discussions rows, shown by DiscussionListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.DiscussionVO
import com.zaldato.portal.fragment.DiscussionListFragment
import com.zaldato.portal.viewholder.DiscussionListViewHolder

/**
 * Rows are DiscussionVO items; the one DiscussionListFragment is shared as the delegate of every
 * holder this adapter makes.
 */
class DiscussionListAdapter(context: Context, private val mDelegate: DiscussionListFragment) :
    BaseRecyclerAdapter<DiscussionVO, DiscussionListViewHolder>(context) {

    /**
     * The discussion row is inflated with parent's layout params but left unattached, then wrapped
     * with the fragment delegate; binding happens later in the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscussionListViewHolder =
        DiscussionListViewHolder(mLayoutInflator.inflate(R.layout.item_discussion_list, parent, false), mDelegate)
}
