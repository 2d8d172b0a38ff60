/*
 * Binds a discussion item to a list row and handles taps on it, using the English fields when
 * LANGUAGE equals "en" and the Myanmar fields otherwise. bindData stores the item and the chosen
 * title, body and department title in fields. The click listeners set up in init read those fields
 * when tapped, so they act on the item bound most recently. Taps on the comment icon, comment
 * label or comment count go to the fragment's onTapCommentItem, and a tap anywhere else on the row
 * opens DetailWebViewActivity.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.activity.DetailWebViewActivity
import com.zaldato.portal.data.vos.DiscussionVO
import com.zaldato.portal.fragment.DiscussionListFragment
import com.zaldato.portal.utils.LANGUAGE

class DiscussionListViewHolder(val view: View,val  mAdapter : DiscussionListFragment) : BaseViewHolder<DiscussionVO>(view) {


    /**
     * These lateinit fields are first set by bindData, and the listeners read them, so a row must
     * be bound before it is tapped.
     */
    private lateinit var vo: DiscussionVO
    private lateinit var body : String
    private lateinit var departmentTitle : String
    private lateinit var  title: String

    init {

        view.findViewById<ImageView>(R.id.iv_comment).setOnClickListener {
            mAdapter.onTapCommentItem(adapterPosition, vo)
        }
        view.findViewById<TextView>(R.id.tv_comment).setOnClickListener {
            mAdapter.onTapCommentItem(adapterPosition, vo)
        }
        view.findViewById<TextView>(R.id.tv_comment_count).setOnClickListener {
            mAdapter.onTapCommentItem(adapterPosition, vo)
        }

        // Passes the language-specific title, body and department title that bindData captured,
        // with empty strings in two of the argument slots.
        itemView.setOnClickListener {
            itemView.context.startActivity(
                DetailWebViewActivity.newIntent(
                    itemView.context, itemView.context.getString(R.string.discussions),
                    title,
                    "",
                    body,
                    vo.displaydate,
                    departmentTitle,
                    "",
                    vo.shareLink,
                    vo
                )
            )
        }

    }

    override fun bindData(data: DiscussionVO) {
        vo = data
        // The count is the size of messageList, so an item with no messages shows 0.
        view.findViewById<TextView>(R.id.tv_comment_count).text = data.messageList.size.toString()
        if (LANGUAGE == "en") {
            view.findViewById<TextView>(R.id.tv_title).text = data.engTitle

            view.findViewById<TextView>(R.id.tv_agency).text = data.engDepartmentTitle + " / " + data.displaydate
            // The body falls back to the other language when the preferred content is empty. For
            // example, an empty engContent shows myanmarContent. The title and department title
            // have no such fallback.
            body =  if(data.engContent.length > 0) data.engContent else data.myanmarContent
            departmentTitle = data.engDepartmentTitle
            title = data.engTitle
        } else {
            view.findViewById<TextView>(R.id.tv_title).text = data.mynamrTitle
            view.findViewById<TextView>(R.id.tv_agency).text = data.myanmarDepartmentTitle + " / " + data.displaydate
            body = if(data.myanmarContent.length > 0) data.myanmarContent else data.engContent
            departmentTitle = data.myanmarDepartmentTitle
            title = data.mynamrTitle
        }
    }
}
