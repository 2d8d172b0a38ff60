/*
 * Shows a government organization with its image and a title chosen by LANGUAGE. A tap opens
 * `HluttawDetailViewActivity` with the title, image URL and body stored at bind time. `bindData`
 * must run before a tap.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.HluttawDetailViewActivity
import com.zaldato.portal.data.vos.GovernmentOrganizationVO
import com.zaldato.portal.utils.LANGUAGE

class StateRegionalGovernmentListViewHolder(val view: View, val path: String) :
    BaseViewHolder<GovernmentOrganizationVO>(view) {

    init {
        itemView.setOnClickListener {
            // The same title is passed as both title arguments.
            itemView.context.startActivity(
                HluttawDetailViewActivity.newIntent(
                    itemView.context,
                    title,
                    title,
                    vo.imageurl,
                    body,
                )
            )
        }
    }

    private lateinit var vo: GovernmentOrganizationVO
    override fun bindData(data: GovernmentOrganizationVO) {
        vo = data
        Glide.with(itemView.context).load(data.imageurl).into(view.findViewById<ImageView>(R.id.iv_image))
        if (LANGUAGE == "en") {
            view.findViewById<TextView>(R.id.tv_title).text = data.engtitle
            title = data.engtitle
            // In English mode, an item whose language is "my_MM" gets `articleImage` joined in
            // front of its Myanmar content. Any other item language gets the English content.
            if (data.language == "my_MM") body =
                data.articleImage + data.myancontent else body = data.engcontent
        } else {
            view.findViewById<TextView>(R.id.tv_title).text = data.myantitle
            title = data.myantitle
            // In other modes, only an item language of exactly "en_US" selects the English
            // content. For example, "my_MM" or any other value gives `myancontent`.
            body = if (data.language == "en_US") data.engcontent else data.myancontent
        }

    }

    private lateinit var title: String
    private lateinit var body: String
}
