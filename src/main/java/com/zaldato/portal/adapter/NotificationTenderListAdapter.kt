/* RecyclerView adapter of the tender notifications list, its rows shown by NotificationTenderListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.activity.TenderNotificationActivity
import com.zaldato.portal.data.vos.TenderVO
import com.zaldato.portal.viewholder.NotificationTenderListViewHolder

/**
 * TenderVO rows; every holder shares the one TenderNotificationActivity as its delegate, and
 * setData supplies the list.
 */
class NotificationTenderListAdapter(context: Context, private val mDelegate: TenderNotificationActivity) :
    BaseRecyclerAdapter<TenderVO, NotificationTenderListViewHolder>(context) {

    /**
     * Inflates the tender notification row unattached and wraps it with the activity; the item is
     * bound later by the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationTenderListViewHolder =
        NotificationTenderListViewHolder(mLayoutInflator.inflate(R.layout.item_notification_tender_list, parent, false), mDelegate)
}
