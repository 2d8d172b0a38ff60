/* RecyclerView adapter of the replies list, its rows shown by ReplyListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.activity.ReplyListActivity
import com.zaldato.portal.data.vos.ReplyVO
import com.zaldato.portal.viewholder.ReplyListViewHolder

/**
 * Holds ReplyVO items and gives each ReplyListViewHolder the ReplyListActivity passed in as
 * mDelegate; every row shares that one activity reference.
 */
class ReplyListAdapter(context: Context, private val mDelegate: ReplyListActivity) :
    BaseRecyclerAdapter<ReplyVO, ReplyListViewHolder>(context) {

    /**
     * Every viewType gets the same item_reply_list row, which is inflated unattached for
     * RecyclerView to add.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyListViewHolder =
        ReplyListViewHolder(mLayoutInflator.inflate(R.layout.item_reply_list, parent, false), mDelegate)
}
