/* RecyclerView adapter for the mobile app gallery rows, shown by MobileAppGalleryListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.MobileAppGalleryVO
import com.zaldato.portal.viewholder.MobileAppGalleryListViewHolder

/**
 * MobileAppGalleryVO rows with no delegate or extra values; the base adapter holds the list and
 * binds each position.
 */
class MobileAppGalleryListAdapter(context: Context) :
    BaseRecyclerAdapter<MobileAppGalleryVO, MobileAppGalleryListViewHolder>(context) {

    /**
     * Creates a holder from a row inflated with parent's layout params but not attached to it, as
     * RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MobileAppGalleryListViewHolder =
        MobileAppGalleryListViewHolder(mLayoutInflator.inflate(R.layout.item_mobile_app_gallery_list, parent, false))
}
