/* RecyclerView adapter for the judicial offices rows, shown by JudicialOfficeListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.JudicialOfficeVO
import com.zaldato.portal.viewholder.JudicialOfficeListViewHolder

/**
 * path and from are both Strings passed to every holder in that order, so swapping them would
 * still compile but hand each holder the wrong value.
 */
class JudicialOfficeListAdapter(context: Context, private val path: String, private val from: String) :
    BaseRecyclerAdapter<JudicialOfficeVO, JudicialOfficeListViewHolder>(context) {

    /**
     * Each holder gets the unattached row plus path then from, the same order as this constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JudicialOfficeListViewHolder =
        JudicialOfficeListViewHolder(mLayoutInflator.inflate(R.layout.item_judicial_office_list, parent, false), path, from)
}
