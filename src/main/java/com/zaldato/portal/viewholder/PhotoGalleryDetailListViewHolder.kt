/*
 * Shows one photo in a zoomable PhotoView with its title, and lets the user download that same
 * photo. The global LANGUAGE picks the content: "en" uses the English fields, and any other value
 * uses the Myanmar fields. bindData stores the chosen photo URL in image. The download icon's
 * listener is set once in init, reads image when tapped, and hands it to the system
 * DownloadManager. So bindData must run before any tap, because image is a lateinit that only
 * bindData sets.
 */
package com.zaldato.portal.viewholder

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.PhotoGalleryVO
import com.zaldato.portal.utils.LANGUAGE

class PhotoGalleryDetailListViewHolder(val view: View) :
    BaseViewHolder<PhotoGalleryVO>(view) {

    private lateinit var downloadManager: DownloadManager
    private lateinit var image: String
    private lateinit var vo: PhotoGalleryVO

    init {
        itemView.findViewById<ImageView>(R.id.iv_photo_download).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The download service is looked up again on every tap rather than once per
                // holder.
                downloadManager = itemView.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val uri = Uri.parse(image)
                val request = DownloadManager.Request(uri)
                // The system notification stays visible while the download runs and after it
                // completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The id that enqueue returns is ignored, so the download runs entirely under the
                // system's control from here.
                downloadManager.enqueue(request)

            }

        })
    }

    override fun bindData(data: PhotoGalleryVO) {
        vo = data
        if (LANGUAGE == "en") {
            Glide.with(itemView.context).load(data.engContent).into(view.findViewById<PhotoView>(R.id.iv_image))
            view.findViewById<TextView>(R.id.tv_photo).text = data.engContentTitle
            image = data.engContent
        } else {
            Glide.with(itemView.context).load(data.mmContent).into(view.findViewById<PhotoView>(R.id.iv_image))
            view.findViewById<TextView>(R.id.tv_photo).text = data.myanmarContentTitle
            image = data.mmContent
        }
    }


}
