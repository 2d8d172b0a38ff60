/* RecyclerView adapter for the comments rows, shown by CommentListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.activity.CommentListActivity
import com.zaldato.portal.data.vos.MessageVO
import com.zaldato.portal.viewholder.CommentListViewHolder

/**
 * Rows are MessageVO items; each holder is given the one CommentListActivity as its delegate, so
 * that screen must outlive the list.
 */
class CommentListAdapter(context: Context, private val mDelegate: CommentListActivity) :
    BaseRecyclerAdapter<MessageVO, CommentListViewHolder>(context) {

    /**
     * Inflates the comment row without attaching it, since RecyclerView adds it itself, then wraps
     * it with the activity delegate in a new holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentListViewHolder =
        CommentListViewHolder(mLayoutInflator.inflate(R.layout.item_comment_list, parent, false), mDelegate)
}
