/*
 * Shows a gallery tile with an image and a title in the language that LANGUAGE selects. A tap
 * anywhere on the item is sent to PhotoGalleryListFragment.onTapItem with the position and the
 * bound item. bindData stores the current item in voList, and the click listener set in init reads
 * it. So a recycled holder reports whichever item it was bound to last.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.PhotoGalleryVO
import com.zaldato.portal.fragment.PhotoGalleryListFragment
import com.zaldato.portal.utils.LANGUAGE

class PhotoGalleryListViewHolder(private val view: View,val mDelegate: PhotoGalleryListFragment) :
    BaseViewHolder<PhotoGalleryVO>(view) {
    private lateinit var image: String
    lateinit var list : ArrayList<PhotoGalleryVO>
    private lateinit var voList: PhotoGalleryVO
    init {
        itemView.setOnClickListener {
            mDelegate.onTapItem(adapterPosition, voList)
        }
    }

    override fun bindData(data: PhotoGalleryVO) {
        // list is rebuilt on every bind and never holds more than the current item.
        list = ArrayList()
        voList = data
        list.add(data)
        if (LANGUAGE == "en") {

            Glide.with(itemView.context).load(data.engContent).into(view.findViewById<ImageView>(R.id.iv_image))
            image = data.engContent
            view.findViewById<TextView>(R.id.tv_photo).text = data.engContentTitle
        } else {

            Glide.with(itemView.context).load(data.mmContent).into(view.findViewById<ImageView>(R.id.iv_image))
            image = data.mmContent
            view.findViewById<TextView>(R.id.tv_photo).text = data.myanmarContentTitle
        }
    }
}
