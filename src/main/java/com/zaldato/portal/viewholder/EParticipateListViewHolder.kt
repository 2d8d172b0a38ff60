/*
 * Binds an e-participation entry's name and image to a row. On tap, it opens ListActivity for the
 * section chosen by the row's position. Positions 0 to 4 map, in order, to polls and survey,
 * blogs, discussions, enquiry and feedback, and any other position does nothing.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.ListActivity
import com.zaldato.portal.data.vos.EParticipateVO

class EParticipateListViewHolder(private val view: View) : BaseViewHolder<EParticipateVO>(view) {

    init {
        itemView.setOnClickListener {
            // The target depends on adapterPosition, not on the bound data, so the list's item
            // order must match this mapping.
            when (adapterPosition) {
                0 -> {
                    go(
                        itemView.context.getString(R.string.polls_survey),
                        itemView.context.getString(R.string.polls_survey))
                }
                1 -> {
                    go(
                        itemView.context.getString(R.string.blogs),
                        itemView.context.getString(R.string.blogs))
                }
                2 -> {
                    go(itemView.context.getString(R.string.discussions),
                        itemView.context.getString(R.string.discussions)
                    )
                }
                3 -> {
                    go(itemView.context.getString(R.string.enquiry),
                        itemView.context.getString(R.string.enquiry)
                    )
                }
                4 -> {
                    go(
                        itemView.context.getString(R.string.feedback),
                        itemView.context.getString(R.string.feedback))
                }
            }
        }
    }

    /**
     * Each caller passes the same string as title and from. The header text joins the eparticipate
     * string and the title with " | ", and an empty string fills the fourth argument.
     */
    private fun go(title: String, from: String) {
        itemView.context.startActivity(
            ListActivity.newIntent(
                itemView.context,
                title,
                from,
                "",
                itemView.context.getString(R.string.eparticipate) + " | " + title
            )
        )
    }

    override fun bindData(data: EParticipateVO) {
        view.findViewById<TextView>(R.id.tv_title).text = data.name
        Glide.with(itemView.context)
            .load(data.image)
            .into(view.findViewById<ImageView>(R.id.iv_image))
    }
}
