/*
 * Shows a state or regional Hluttaw item with an image loaded by Glide and a title chosen by
 * LANGUAGE. `bindData` stores the title and body for the tap listener, which opens
 * `HluttawDetailViewActivity`. Binding must happen before a tap, because `title`, `body` and
 * `hluttawVO` are lateinit.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.HluttawDetailViewActivity
import com.zaldato.portal.data.vos.StateAndRegionalHluttawVO
import com.zaldato.portal.utils.LANGUAGE

class StateRegionHluttawListViewHolder(val view: View, val path: String) :
    BaseViewHolder<StateAndRegionalHluttawVO>(view) {

    init {
        itemView.setOnClickListener {
            // The title is passed twice: once from the field and once from the TextView. Both hold
            // the same value that `bindData` set.
            itemView.context.startActivity(
                HluttawDetailViewActivity.newIntent(
                    itemView.context,
                    title,
                    view.findViewById<TextView>(R.id.tv_title).text.toString(),
                    hluttawVO.imageurl,
                    body
                )
            )
        }
    }

    private lateinit var hluttawVO: StateAndRegionalHluttawVO
    override fun bindData(data: StateAndRegionalHluttawVO) {
        hluttawVO = data
        Glide.with(itemView.context).load(data.imageurl).into(view.findViewById<ImageView>(R.id.iv_image))
        if (LANGUAGE == "en") {
            view.findViewById<TextView>(R.id.tv_title).text = data.engtitle
            title = data.engtitle
            // The Elvis operator falls back only when the content is null. An empty `engcontent`
            // stays as the body and does not fall back to `myancontent`.
            body = data.engcontent ?: data.myancontent
        } else {
            view.findViewById<TextView>(R.id.tv_title).text = data.myantitle
            title = data.myantitle
            body = data.myancontent ?: data.engcontent
        }
    }

    private lateinit var title: String
    private lateinit var body:String
}
