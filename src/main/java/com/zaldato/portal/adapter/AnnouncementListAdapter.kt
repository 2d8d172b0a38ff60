/* RecyclerView adapter for the announcements rows, shown by AnnouncementListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.AnnouncementVO
import com.zaldato.portal.viewholder.AnnouncementListViewHolder

/**
 * path is handed unchanged to every row's holder, so all rows share one value; the rows themselves
 * come from setData on the base adapter.
 */
class AnnouncementListAdapter(context: Context, private val path: String, isList: Boolean) :
    BaseRecyclerAdapter<AnnouncementVO, AnnouncementListViewHolder>(context) {

    /**
     * Each new holder gets a freshly inflated, unattached row plus path; its item is set later,
     * each time the base onBindViewHolder reuses it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementListViewHolder =
        AnnouncementListViewHolder(mLayoutInflator.inflate(R.layout.item_announcement_list, parent, false), path)
}
