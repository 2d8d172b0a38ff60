/* RecyclerView adapter of the comment notifications list, its rows shown by NotificationCommentListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.NotificationCommentListVO
import com.zaldato.portal.viewholder.NotificationCommentListViewHolder

/**
 * NotificationCommentListVO rows with nothing else passed to the holders; the base adapter keeps
 * the list and binds each position.
 */
class NotificationCommentListAdapter(context: Context) :
    BaseRecyclerAdapter<NotificationCommentListVO, NotificationCommentListViewHolder>(context) {

    /**
     * Builds a holder from an unattached comment notification row; which item it shows is set
     * later by the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationCommentListViewHolder =
        NotificationCommentListViewHolder(mLayoutInflator.inflate(R.layout.item_notification_comment_list, parent, false))
}
