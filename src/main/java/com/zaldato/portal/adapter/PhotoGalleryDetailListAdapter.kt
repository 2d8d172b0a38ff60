/* RecyclerView adapter of the full-size gallery photos list, its rows shown by PhotoGalleryDetailListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.PhotoGalleryVO
import com.zaldato.portal.viewholder.PhotoGalleryDetailListViewHolder

/**
 * Items are PhotoGalleryVO, one full-size photo per row, with no delegate; the base adapter binds
 * each position.
 */
class PhotoGalleryDetailListAdapter(context: Context) :
    BaseRecyclerAdapter<PhotoGalleryVO, PhotoGalleryDetailListViewHolder>(context) {

    /**
     * The detail row is inflated with parent's layout params but not attached, since RecyclerView
     * adds it, then wrapped in a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoGalleryDetailListViewHolder =
        PhotoGalleryDetailListViewHolder(mLayoutInflator.inflate(R.layout.item_photo_gallery_detail_list, parent, false))
}
