/* RecyclerView adapter of the tenders list, its rows shown by TenderListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.TenderVO
import com.zaldato.portal.fragment.TenderListFragment
import com.zaldato.portal.viewholder.TenderListViewHolder

/**
 * Holds TenderVO items and gives each TenderListViewHolder the TenderListFragment passed as
 * mDelegate, so all rows share that single fragment reference.
 */
class TenderListAdapter(context: Context, private val mDelegate: TenderListFragment) :
    BaseRecyclerAdapter<TenderVO, TenderListViewHolder>(context) {

    /**
     * viewType is not read, so every row is item_tender_list, inflated against parent but not
     * attached to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenderListViewHolder =
        TenderListViewHolder(mLayoutInflator.inflate(R.layout.item_tender_list, parent, false), mDelegate)
}
