/*
 * Shows an enquiry-reply notification row. Its text is built from two string resources around the
 * organization name, followed by the reply date and a background that marks seen items. The bound
 * item is kept in vo, so the click listener set once in init can pass the whole object to
 * ListActivity with fixed tags.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaldato.portal.R
import com.zaldato.portal.activity.ListActivity
import com.zaldato.portal.data.vos.NotificationEnquiryVO

class NotificationEnquiryListViewHolder(view: View): BaseViewHolder<NotificationEnquiryVO>(view) {

    private lateinit var vo: NotificationEnquiryVO

    private val view: View = view

    override fun bindData(data: NotificationEnquiryVO) {
        vo = data
        // Joins the enquiry_ask_body text, organizationName and the answer_from text, each
        // separated by one space.
        view.findViewById<TextView>(R.id.tv_body).text = itemView.context.getString(R.string.enquiry_ask_body) + " " +data.organizationName + " " + itemView.context.getString(R.string.answer_from)
        view.findViewById<TextView>(R.id.tv_date).text = data.replyDate

        // Only lowercase "seen" counts as read here; any other visibleStatus gets the unread
        // colour.
        if (data.visibleStatus == "seen"){
            view.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorWhite)
        }else{
            view.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.noti_comment_color)
        }
    }

    init {
        itemView.setOnClickListener {

            // Passes the stored vo, so the detail screen opens for the item bound most recently.
            itemView.context.startActivity(
                ListActivity.newIntent(
                    itemView.context,
                    itemView.context.getString(R.string.enquiry),
                    "noti_enquiry_detail",
                    "",
                    "noti",
                    vo
                )
            )
        }
    }
}
