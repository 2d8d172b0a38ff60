/* RecyclerView adapter of the blog notifications list, its rows shown by NotificationBlogListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.NotificationBlogVO
import com.zaldato.portal.viewholder.NotificationBlogListViewHolder

/**
 * Rows are NotificationBlogVO items; holders get no delegate, and the list is replaced through
 * setData.
 */
class NotificationBlogListAdapter(context: Context) :
    BaseRecyclerAdapter<NotificationBlogVO, NotificationBlogListViewHolder>(context) {

    /**
     * The blog notification row is inflated with parent's layout params but left unattached for
     * RecyclerView to add.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationBlogListViewHolder =
        NotificationBlogListViewHolder(mLayoutInflator.inflate(R.layout.item_notification_blog_list, parent, false))
}
