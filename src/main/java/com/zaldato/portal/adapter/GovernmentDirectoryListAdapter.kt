/* RecyclerView adapter for the government directory rows, shown by GovernmentDirectoryListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.GovernmentDirectoryVO
import com.zaldato.portal.viewholder.GovernmentDirectoryListViewHolder

/**
 * Rows are GovernmentDirectoryVO items; nothing else is passed to the holders, and the list
 * arrives through setData.
 */
class GovernmentDirectoryListAdapter(context: Context) :
    BaseRecyclerAdapter<GovernmentDirectoryVO, GovernmentDirectoryListViewHolder>(context) {

    /**
     * Inflates the directory row with parent's layout params but unattached, then wraps it;
     * RecyclerView attaches the returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GovernmentDirectoryListViewHolder =
        GovernmentDirectoryListViewHolder(mLayoutInflator.inflate(R.layout.item_government_directory_list, parent, false))
}
