/*
 * Shows a banner row by loading the bound image link into the row's image view with Glide.
 */
package com.zaldato.portal.viewholder

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.utils.LANGUAGE

class BannerListViewHolder(val view: View): BaseViewHolder<String>(view) {
    init {
        itemView.setOnClickListener {

        }
    }
    override fun bindData(link: String) {
        Log.d("test_error","lan at BannerListViewHolder = "+LANGUAGE)
        // Glide replaces any earlier load into this ImageView when the holder is reused for
        // another link.
        Glide.with(itemView.context).load(link).into(view.findViewById<ImageView>(R.id.iv_image))
    }
}
