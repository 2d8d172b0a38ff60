/*
 * Binds an AboutMyanmarVO into a list row, choosing English or Myanmar title and image by the
 * stored language setting. bindData also records the title and image value that the click listener
 * later hands to the detail screen. Clicks therefore depend on bindData having run first, because
 * the listener reads vo.
 */
package com.zaldato.portal.viewholder

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.AboutMyanmarDetailActivity
import com.zaldato.portal.activity.TravelMyanmarActivity
import com.zaldato.portal.data.vos.AboutMyanmarVO
import com.zaldato.portal.utils.getLanguage

class AboutMyanmarListViewHolder(val view: View) : BaseViewHolder<AboutMyanmarVO>(view) {

    private lateinit var vo: AboutMyanmarVO
    /**
     * Holds the raw image value, usually the full img tag, which is passed on unchanged to the
     * detail screen.
     */
    private var imageUrl = ""

    private var title = ""

    init {
        itemView.setOnClickListener {

            // Positions 0–4 and 6 open the detail screen, position 5 opens the travel screen, and
            // any other position does nothing.
            when (adapterPosition) {
                0, 1, 2, 3, 4, 6 -> itemView.context.startActivity(
                    AboutMyanmarDetailActivity.newIntent(
                        itemView.context,
                        title,
                        vo.myancontent,
                        imageUrl,
                        vo.engcontent
                    )
                )

                5 -> itemView.context.startActivity(
                    TravelMyanmarActivity.newIntent(
                        itemView.context,
                        title
                    )
                )
            }
        }
    }

    override fun bindData(data: AboutMyanmarVO) {
        vo = data


        if (getLanguage(itemView.context) == "en") {

            title = vo.engtitle
            imageUrl = data.engImageUrl ?: data.imageurl

            // The src is cut out of the tag, so `<img src="a.jpg">` loads "a.jpg". A value without
            // the tag is kept whole, and a null value falls back to imageurl.
            var url = data.engImageUrl?.substringAfter("<img src=\"")?.substringBefore("\">")
                ?: data.imageurl
            // Row 1 always uses the plain imageurl and wraps it in an img tag, so the detail
            // screen gets the same tag form as the other rows.
            if (adapterPosition == 1) {
                url = data.imageurl
                imageUrl = "<img src=\"" + data.imageurl + "\">"
            }
            Log.d("test_data", "url = $url")
            Glide.with(itemView.context).load(url)
                .into(view.findViewById<ImageView>(R.id.iv_image))
            // An empty title falls back to the other language's title.
            view.findViewById<TextView>(R.id.tv_title).text =
                if (data.engtitle.isNotEmpty()) data.engtitle else data.myantitle

        } else {

            title = vo.myantitle
            imageUrl = data.myanImageUrl ?: data.imageurl

            var url = data.myanImageUrl?.substringAfter("<img src=\"")?.substringBefore("\">")
                ?: data.imageurl

            if (adapterPosition == 1) {
                url = data.imageurl
                imageUrl = "<img src=\"" + data.imageurl + "\">"
            }

            Glide.with(itemView.context)
                .load(url)
                .into(view.findViewById<ImageView>(R.id.iv_image))

            view.findViewById<TextView>(R.id.tv_title).text =
                if (data.myantitle.isNotEmpty()) data.myantitle else data.engtitle

        }
    }
}
