/*
 * Shows one commission or committee row with its image and a title in the current language, and
 * opens a detail screen when the row is tapped. bindData picks the title and body by the global
 * LANGUAGE and caches them. The click listener then passes those cached values, with the image
 * URL, to HluttawDetailViewActivity.newIntent.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.HluttawDetailViewActivity
import com.zaldato.portal.data.vos.CommissionAndCommitteeVO
import com.zaldato.portal.utils.LANGUAGE

class CommissionAndCommitteeListViewHolder(val view: View, val path: String) :
    BaseViewHolder<CommissionAndCommitteeVO>(view) {

    private lateinit var vo: CommissionAndCommitteeVO
    private lateinit var title: String
    private lateinit var body: String

    /**
     * The click reads vo, title and body, so a tap before the first bindData throws.
     */
    init {
        itemView.setOnClickListener {
            itemView.context.startActivity(
                HluttawDetailViewActivity.newIntent(
                    itemView.context,
                    title,
                    title,
                    vo.imageurl,
                    body
                )
            )
        }
    }

    override fun bindData(data: CommissionAndCommitteeVO) {
        vo = data
        Glide.with(itemView.context!!).load(data.imageurl).into(view.findViewById<ImageView>(R.id.iv_image))
        // English falls back to myancontent only when engcontent is null. The other branch falls
        // back to engcontent only when myancontent is an empty string.
        if (LANGUAGE == "en") {
            view.findViewById<TextView>(R.id.tv_title).text = data.engtitle
            title = data.engtitle
            body = if (data.engcontent == null) data.myancontent else data.engcontent
        } else {
            view.findViewById<TextView>(R.id.tv_title).text = data.myantitle
            title = data.myantitle
            body = if (data.myancontent == "") data.engcontent else data.myancontent
        }
    }
}
