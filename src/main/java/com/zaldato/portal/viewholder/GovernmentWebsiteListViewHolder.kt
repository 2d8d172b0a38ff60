/*
 * Shows a government website row with its name, link and logo. A tap opens
 * CoronavirusDiseaseActivity with a combined heading and the row's displayed name and link.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.CoronavirusDiseaseActivity
import com.zaldato.portal.data.vos.GovernmentWebsiteVO

class GovernmentWebsiteListViewHolder (val view: View): BaseViewHolder<GovernmentWebsiteVO>(view) {
    init {
        itemView.setOnClickListener {
            // The name and link are read back from the TextViews, so a tap passes whatever
            // bindData last wrote. The heading joins the home and government-website strings with
            // " | ".
            itemView.context.startActivity(CoronavirusDiseaseActivity.newIntent(
                itemView.context!!,
                itemView.context!!.getString(R.string.home) + " | "+ itemView.context!!.getString(R.string.government_website),
                view.findViewById<TextView>(R.id.tv_name).text.toString(),view.findViewById<TextView>(R.id.tv_link).text.toString()))
        }
    }

    override fun bindData(data: GovernmentWebsiteVO) {
        view.findViewById<TextView>(R.id.tv_name).text = data.name
        view.findViewById<TextView>(R.id.tv_link).text = data.link
        Glide.with(itemView.context).load(data.image).into(view.findViewById<ImageView>(R.id.iv_gov_rec_logo))
    }
}
