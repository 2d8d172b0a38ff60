/*
 * Shows one government-organization row with an image and a title in the current language, and
 * opens a screen when the row is tapped. bindData stores the item and works out the title and body
 * text to pass on. The click listener set in init reads those stored values, so a row must be
 * bound before it can be tapped. One particular item opens the state and regional government list,
 * and every other item opens a detail screen.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.HluttawDetailViewActivity
import com.zaldato.portal.activity.ListActivity
import com.zaldato.portal.data.vos.GovernmentOrganizationVO
import com.zaldato.portal.utils.LANGUAGE

class UnionGovernmentListViewHolder(val view:View,val path:String) :BaseViewHolder<GovernmentOrganizationVO>(view) {

    /**
     * These fields are set only in bindData, so a tap before the first bind would hit
     * uninitialized properties.
     */
    private lateinit var vo: GovernmentOrganizationVO
    private lateinit  var title:String
    private lateinit var body :String

    init {
        itemView.setOnClickListener {
            
            // The regional item is recognised by its English title or by a fixed escaped myantitle
            // string, so either language's data leads to the same list screen.
            if (vo.engtitle=="Region & State Government" || vo.myantitle =="\u1010\u102d\u102f\u1004\u103a\u1038\u1012\u1031\u101e\u1000\u103c\u102e\u1038\u1014\u103e\u1004\u1037\u103a\u1015\u103c\u100a\u103a\u1014\u101a\u103a \u1021\u1005\u102d\u102f\u1038\u101b\u1021\u1016\u103d\u1032\u1037")
            {
                itemView.context.startActivity(
                    ListActivity.newIntent(
                        itemView.context,
                        itemView.context.getString(R.string.state_regional_government),
                        itemView.context.getString(R.string.state_regional_government),
                        "",
                        ""
                    ))

            }else {
                // Passes the title and body worked out at bind time, along with the item's image
                // URL.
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
    }

    override fun bindData(data: GovernmentOrganizationVO) {

        vo = data

        Glide.with(itemView.context)
            .load(data.imageurl)
            .into(view.findViewById<ImageView>(R.id.iv_image))

        // If the language is "en" and engtitle is null, the row's text is set to null, but the
        // title passed on falls back to myantitle.
        if (LANGUAGE == "en") {
            view.findViewById<TextView>(R.id.tv_title).text =
                data.engtitle

            title = if(data.engtitle==null) data.myantitle else data.engtitle
            body = if (data.engcontent==null) data.myancontent else data.engcontent

        } else {
            view.findViewById<TextView>(R.id.tv_title).text =
                data.myantitle

            title = if(data.myantitle==null) data.engtitle else data.myantitle
            body = if (data.myancontent==null) data.engcontent else data.myancontent

        }

    }
}
