/* RecyclerView adapter of the public holidays list, its rows shown by PublicHolidayListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.HolidayVO
import com.zaldato.portal.viewholder.PublicHolidayListViewHolder

/**
 * Gives BaseRecyclerAdapter holders for HolidayVO rows, built from the context alone, so no extra
 * state reaches the rows.
 */
class PublicHolidayListAdapter(context: Context) :
    BaseRecyclerAdapter<HolidayVO, PublicHolidayListViewHolder>(context) {

    /**
     * Every row, whatever its viewType, is inflated against parent for its layout params but left
     * unattached, because RecyclerView adds it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublicHolidayListViewHolder =
        PublicHolidayListViewHolder(mLayoutInflator.inflate(R.layout.item_public_holiday_list, parent, false))
}
