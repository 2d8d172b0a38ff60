/*
 * Shows one tutorial item and opens its videoLink with ACTION_VIEW on tap, so the system chooses
 * the app that handles the URI. bindData loads the image and shows the title.
 */
package com.zaldato.portal.viewholder

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.TutorialVO

class TutorialListViewHolder(val view: View) : BaseViewHolder<TutorialVO>(view) {

    /**
     * Set in bindData; the click listener reads its videoLink.
     */
    private lateinit var vvo: TutorialVO

    init {
        itemView.setOnClickListener {
            itemView.context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(vvo.videoLink)
                )
            )
            Log.i("Video", "Video Playing....")
        }
    }

    override fun bindData(data: TutorialVO) {
        vvo = data
        // If the image fails to load, icon_mnp is shown instead.
        Glide.with(itemView.context)
            .load(data.image)
            .error(R.drawable.icon_mnp)
            .into(view.findViewById<ImageView>(R.id.iv_image))
        view.findViewById<TextView>(R.id.tv_title).text = data.title
        // The tv_date view is filled with the video link's text.
        view.findViewById<TextView>(R.id.tv_date).text = data.videoLink.toString()
    }
}
