/* RecyclerView adapter of the newspapers list, its rows shown by NewspaperListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.NewspaperVO
import com.zaldato.portal.viewholder.NewspaperListViewHolder

/**
 * Rows are NewspaperVO items with no extra values; setData and per-position binding come from the
 * base adapter.
 */
class NewspaperListAdapter(context: Context) :
    BaseRecyclerAdapter<NewspaperVO, NewspaperListViewHolder>(context) {

    /**
     * Inflates the newspaper row without attaching it, since RecyclerView adds it, and wraps it in
     * a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewspaperListViewHolder =
        NewspaperListViewHolder(mLayoutInflator.inflate(R.layout.item_newspaper_list, parent, false))
}
