/*
 * Shows a festival's image, title and body in a reused row, with a body that expands to its full
 * length when tapped.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.FestivalVO

class FestivalListViewHolder(val view: View) : BaseViewHolder<FestivalVO>(view) {

    /**
     * Read once at construction, before any tap can alter them, so these hold the layout's own
     * collapsed settings.
     */
    private val defaultMaxLines = view.findViewById<TextView>(R.id.tv_body).maxLines
    private val defaultEllipsize = view.findViewById<TextView>(R.id.tv_body).ellipsize

    init {
        // A tap removes the line limit and ellipsis. bindData restores them, so a reused
        // holder starts with the collapsed body.
        view.findViewById<TextView>(R.id.tv_body).setOnClickListener {
            // Integer.MAX_VALUE lines with no ellipsis shows the whole body, however long it is.
            view.findViewById<TextView>(R.id.tv_body).maxLines = Integer.MAX_VALUE
            view.findViewById<TextView>(R.id.tv_body).ellipsize = null
        }
    }

    override fun bindData(data: FestivalVO) {
        // The image is loaded from data.image on every bind, replacing whatever the reused holder
        // showed before.
        Glide.with(itemView.context!!)
            .load(data.image)
            .into(view.findViewById<ImageView>(R.id.iv_festival))
        view.findViewById<TextView>(R.id.tv_body).maxLines = defaultMaxLines
        view.findViewById<TextView>(R.id.tv_body).ellipsize = defaultEllipsize
        view.findViewById<TextView>(R.id.tv_body).text  = data.body
        view.findViewById<TextView>(R.id.tv_title).text = data.title
    }
}
