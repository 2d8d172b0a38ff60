/* RecyclerView adapter for the hluttaws rows, shown by HluttawListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.HluttawVO
import com.zaldato.portal.viewholder.HluttawListViewHolder

/**
 * Every holder gets the same path value; the HluttawVO items arrive through setData on the base
 * adapter.
 */
class HluttawListAdapter(context: Context, private val path: String) :
    BaseRecyclerAdapter<HluttawVO, HluttawListViewHolder>(context) {

    /**
     * The hluttaw row is inflated unattached, since RecyclerView adds it, and handed with path to
     * a new holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HluttawListViewHolder =
        HluttawListViewHolder(mLayoutInflator.inflate(R.layout.item_hluttaw_list, parent, false), path)
}
