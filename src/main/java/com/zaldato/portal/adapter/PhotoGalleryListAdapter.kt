/* RecyclerView adapter of the photo gallery albums list, its rows shown by PhotoGalleryListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.PhotoGalleryVO
import com.zaldato.portal.fragment.PhotoGalleryListFragment
import com.zaldato.portal.viewholder.PhotoGalleryListViewHolder

/**
 * PhotoGalleryVO albums, each holder sharing the one PhotoGalleryListFragment as delegate; the
 * list arrives through setData on the base adapter.
 */
class PhotoGalleryListAdapter(context: Context, private val mDelegate: PhotoGalleryListFragment) :
    BaseRecyclerAdapter<PhotoGalleryVO, PhotoGalleryListViewHolder>(context) {

    /**
     * Creates a holder from an unattached album row plus the fragment; which album it shows is set
     * per position by the base onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoGalleryListViewHolder =
        PhotoGalleryListViewHolder(mLayoutInflator.inflate(R.layout.item_photo_gallery_list, parent, false), mDelegate)
}
