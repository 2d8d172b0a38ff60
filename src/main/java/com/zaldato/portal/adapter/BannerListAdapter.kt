/* RecyclerView adapter for the home banners rows, shown by BannerListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.viewholder.BannerListViewHolder

/**
 * Items are plain Strings, one per banner; the base adapter passes the String at each position to
 * that row's holder.
 */
class BannerListAdapter(context: Context) :
    BaseRecyclerAdapter<String, BannerListViewHolder>(context) {

    /**
     * The row view is not attached to parent here; RecyclerView attaches it when it lays the row
     * out.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerListViewHolder =
        BannerListViewHolder(mLayoutInflator.inflate(R.layout.item_banner_list, parent, false))
}
