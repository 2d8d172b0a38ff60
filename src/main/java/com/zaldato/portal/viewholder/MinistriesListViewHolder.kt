/*
 * Binds a government organization into a list row and, when the row is tapped, opens
 * HluttawDetailViewActivity with its title, image and body. bindData reads the global LANGUAGE,
 * caches the item and works out the title and body that the click listener passes on. A tap before
 * the first bind would throw.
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

class MinistriesListViewHolder(val view: View, val path: String) : BaseViewHolder<GovernmentOrganizationVO>(view) {

    private lateinit var body : String
    private lateinit var title : String
    private lateinit var vo : GovernmentOrganizationVO

    init {
        itemView.setOnClickListener {

            // The same title value is passed for both of the first two string arguments.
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

    override fun bindData(data: GovernmentOrganizationVO) {
        vo = data
        Glide.with(itemView.context!!).load(data.imageurl).into(view.findViewById<ImageView>(R.id.iv_image))
        if (LANGUAGE.equals("en")){
            view.findViewById<TextView>(R.id.tv_title).text = data.engtitle;
            // The fallback here applies only on null, not on empty text. The TextView above shows
            // engtitle without the fallback, so a null engtitle leaves the row title blank while
            // the detail screen gets myantitle.
            title = if (data.engtitle == null) data.myantitle else data.engtitle;
            body = if (data.engcontent == null) data.myancontent else data.engcontent;
        }else{
            view.findViewById<TextView>(R.id.tv_title).text = data.myantitle;
            title = if (data.myantitle == null) data.engtitle else data.myantitle;
            body = if (data.myancontent == null) data.engcontent else data.myancontent;
        }

    }

}
