/* RecyclerView adapter for the emergency phone numbers rows, shown by EmergencyPhoneNumberListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.SeeMoreVO
import com.zaldato.portal.viewholder.EmergencyPhoneNumberListViewHolder

/**
 * Items are SeeMoreVO, one per emergency number; the base adapter binds the item at each position
 * to its holder.
 */
class EmergencyPhoneNumberListAdapter(context: Context) :
    BaseRecyclerAdapter<SeeMoreVO, EmergencyPhoneNumberListViewHolder>(context) {

    /**
     * The holder takes only the inflated row, unattached to parent; RecyclerView adds it when
     * laying out the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmergencyPhoneNumberListViewHolder =
        EmergencyPhoneNumberListViewHolder(mLayoutInflator.inflate(R.layout.item_emergency_phone_number_list, parent, false))
}
