/* RecyclerView adapter of the enquiry notifications list, its rows shown by NotificationEnquiryListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.NotificationEnquiryVO
import com.zaldato.portal.viewholder.NotificationEnquiryListViewHolder

/**
 * Rows are NotificationEnquiryVO items; the holders take no delegate, and the list comes from
 * setData.
 */
class NotificationEnquiryListAdapter(context: Context) :
    BaseRecyclerAdapter<NotificationEnquiryVO, NotificationEnquiryListViewHolder>(context) {

    /**
     * Inflates the enquiry notification row without attaching it, as RecyclerView attaches rows
     * itself, and wraps it in a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationEnquiryListViewHolder =
        NotificationEnquiryListViewHolder(mLayoutInflator.inflate(R.layout.item_notification_enquiry_list, parent, false))
}
