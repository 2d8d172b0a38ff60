/* RecyclerView adapter for the e-participation rows, shown by EParticipateListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.EParticipateVO
import com.zaldato.portal.viewholder.EParticipateListViewHolder

/**
 * Rows are EParticipateVO items with no delegate or extra values; setData and binding come from
 * the base adapter.
 */
class EParticipateListAdapter(context: Context) :
    BaseRecyclerAdapter<EParticipateVO, EParticipateListViewHolder>(context) {

    /**
     * Inflates the row against parent without attaching it, as RecyclerView attaches views itself,
     * and wraps it in a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EParticipateListViewHolder =
        EParticipateListViewHolder(mLayoutInflator.inflate(R.layout.item_eparticipate_list, parent, false))
}
