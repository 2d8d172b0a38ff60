/*
 * Shows one video row with a thumbnail, a title and department lines in the current language, and
 * opens the video link when tapped. bindData stores the item, and the click listener set in init
 * reads that stored link. A null link only logs, an empty link shows a short toast, and any other
 * link is sent out as an ACTION_VIEW intent.
 */
package com.zaldato.portal.viewholder

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.VideoVO
import com.zaldato.portal.utils.LANGUAGE

class VideoListViewHolder(val view : View): BaseViewHolder<VideoVO>(view) {

    /**
     * Set in bindData and read by the click listener, so the row must be bound before it is
     * tapped.
     */
    private lateinit var vvo: VideoVO

    init {
        itemView.setOnClickListener{

            val vLink = vvo.videoLink

            // A null link skips both the intent and the toast, so the tap only logs.
            if (vLink != null) {
                Log.d("test_data", "vLink = ${vLink}")
                // For example, an empty link "" has length 0 and shows the video-not-found toast.
                if(vLink.length>0) {
                    val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(vLink))
                    itemView.context.startActivity(viewIntent)
                } else {
                    Toast.makeText(itemView.context, itemView.context.getString(R.string.video_not_found), Toast.LENGTH_SHORT).show()
                }
            }
            Log.i("Video", "Video Playing....")
        }
    }

    override fun bindData(data: VideoVO) {

        vvo = data
        Log.d("test_data", "url = ${data.engImageUrl}")
        // LANGUAGE is read at each bind, so rows bound after a language change use the other set
        // of fields. If the image fails to load, icon_mnp is shown instead.
        if(LANGUAGE == "en") {

            Glide.with(itemView.context)
                .load(data.engImageUrl)
                .error(R.drawable.icon_mnp)
                .into(view.findViewById<ImageView>(R.id.iv_image))

            view.findViewById<TextView>(R.id.tv_title).text =
                data.engTitle

            // The date line joins the department title and displaydate with " / ", for example
            // "Health / " followed by the display date.
            view.findViewById<TextView>(R.id.tv_date).text = data.engDepartmentTitle + " / " + data.displaydate

            view.findViewById<TextView>(R.id.tv_reference).text = data.engDepartmentTitle

        } else {
            Glide.with(itemView.context)
                .load(data.myanamrImageUrl)
                .error(R.drawable.icon_mnp)
                .into(view.findViewById<ImageView>(R.id.iv_image))

            view.findViewById<TextView>(R.id.tv_title).text =
                data.mynamrTitle

            view.findViewById<TextView>(R.id.tv_date).text = data.myanmarDepartmentTitle  + " / "  + data.displaydate

            view.findViewById<TextView>(R.id.tv_reference).text = data.myanmarDepartmentTitle
        }

    }
}
