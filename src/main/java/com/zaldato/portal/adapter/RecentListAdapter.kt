/* RecyclerView adapter of the recently opened items list, its rows shown by RecentListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.fragment.HomeFragment
import com.zaldato.portal.viewholder.RecentListViewHolder

/**
 * Creates holders for RecentRealm items, giving each one the path string and the HomeFragment
 * passed at construction; the adapter declares no fields beyond these two.
 */
class RecentListAdapter(context: Context, private val path: String, private val mDelegate: HomeFragment) :
    BaseRecyclerAdapter<RecentRealm, RecentListViewHolder>(context) {

    /**
     * viewType is not consulted, so every row uses item_recent_list, which is inflated unattached
     * for RecyclerView to add.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentListViewHolder =
        RecentListViewHolder(mLayoutInflator.inflate(R.layout.item_recent_list, parent, false), path, mDelegate)
}
