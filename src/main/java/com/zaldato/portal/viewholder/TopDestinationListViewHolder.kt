/*
 * Binds one travel item to a list row and opens its detail screen on tap. bindData loads the image
 * with Glide, picks the title and HTML content by LANGUAGE, and stores the item and the chosen
 * title. The click listener passes that cached title, along with both content versions and the
 * image URL, to TopDestinationDetailActivity.
 */
package com.zaldato.portal.viewholder

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.TopDestinationDetailActivity
import com.zaldato.portal.data.vos.TravelVO
import com.zaldato.portal.utils.LANGUAGE

class TopDestinationListViewHolder(val view: View) : BaseViewHolder<TravelVO>(view) {

    /**
     * The listener is set up before the fields are declared, but it only reads them when clicked,
     * which is after bindData has set them.
     */
    init {
        itemView.setOnClickListener {
            itemView.context.startActivity(
                TopDestinationDetailActivity.newIntent(
                    itemView.context,
                    title,
                    topDestinationVO.myanmarContent,
                    topDestinationVO.imageUrl,
                    topDestinationVO.engContent
                )
            )
        }

    }

    private lateinit var topDestinationVO: TravelVO
    /**
     * Holds the title in the chosen language so the click sends the same text the row shows.
     */
    private lateinit var title: String
    override fun bindData(data: TravelVO) {
        topDestinationVO = data

        Glide.with(itemView.context!!).load(data.imageUrl).into(view.findViewById<ImageView>(R.id.iv_image))
        if (LANGUAGE == "en") {
            title = data.engTitle
            view.findViewById<TextView>(R.id.tv_title).text = data.engTitle
            // Html.fromHtml turns the markup into styled text, so tags are not shown as raw text.
            view.findViewById<TextView>(R.id.tv_description).text = Html.fromHtml(data.engContent)
        } else {
            title = data.mynamrTitle
            view.findViewById<TextView>(R.id.tv_title).text = data.mynamrTitle
            view.findViewById<TextView>(R.id.tv_description).text = Html.fromHtml(data.myanmarContent)
        }
    }
}
