/* RecyclerView adapter for the About Myanmar rows, shown by AboutMyanmarListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.AboutMyanmarVO
import com.zaldato.portal.viewholder.AboutMyanmarListViewHolder

/**
 * Rows are AboutMyanmarVO items kept in the base adapter's list; setData replaces that list and
 * redraws, and the base onBindViewHolder hands each item to its holder.
 */
class AboutMyanmarListAdapter(context: Context) :
    BaseRecyclerAdapter<AboutMyanmarVO, AboutMyanmarListViewHolder>(context) {

    /**
     * The row is inflated against parent for its layout params but not attached, since
     * RecyclerView adds the returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutMyanmarListViewHolder =
        AboutMyanmarListViewHolder(mLayoutInflator.inflate(R.layout.item_about_myanmar_list, parent, false))
}
