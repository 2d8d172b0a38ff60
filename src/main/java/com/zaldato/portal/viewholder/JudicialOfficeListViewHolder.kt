/*
 * Binds a JudicialOfficeVO row to an image and to a title that depends on the language. A tap
 * opens the shared detail screen with that title, the image URL and the body. The listener reads
 * fields set in bindData, so a bind must come before any tap.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.HluttawDetailViewActivity
import com.zaldato.portal.data.vos.JudicialOfficeVO
import com.zaldato.portal.utils.LANGUAGE

class JudicialOfficeListViewHolder(val view: View, val path: String, val from: String) : BaseViewHolder<JudicialOfficeVO>(view) {

    private lateinit var title: String
    private lateinit var body : String
    private lateinit var vo: JudicialOfficeVO

    init {
        itemView.setOnClickListener {
            itemView.context.startActivity(HluttawDetailViewActivity.newIntent(itemView.context, title, title, vo.imageurl, body))
        }
    }

    override fun bindData(data: JudicialOfficeVO) {
        vo = data
        Glide.with(itemView.context).load(data.imageurl).into(view.findViewById<ImageView>(R.id.iv_image))

        // Only English mode falls back to Myanmar content when the English content is null.
        // Myanmar mode always uses myancontent.
        if (LANGUAGE == "en") {
            view.findViewById<TextView>(R.id.tv_title).text = data.engtitle
            title = data.engtitle
            if(data.engcontent == null){
                body = data.myancontent
            }else{
                body = data.engcontent
            }
        } else {
            view.findViewById<TextView>(R.id.tv_title).text = data.myantitle
            title = data.myantitle
            body = data.myancontent
        }
    }
}
