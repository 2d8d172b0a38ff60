/* RecyclerView adapter of the overall search results list, its rows shown by OverAllSearchListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.activity.OverAllSearchActivity
import com.zaldato.portal.data.vos.NewsVO
import com.zaldato.portal.viewholder.OverAllSearchListViewHolder

/**
 * Search results are NewsVO items; each holder gets the same OverAllSearchActivity as delegate,
 * and setData replaces the results and redraws.
 */
class OverAllSearchListAdapter(context: Context, private val mDelegate: OverAllSearchActivity) :
    BaseRecyclerAdapter<NewsVO, OverAllSearchListViewHolder>(context) {

    /**
     * Builds a holder around an unattached result row and the activity; RecyclerView attaches the
     * view and the base class binds the item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverAllSearchListViewHolder =
        OverAllSearchListViewHolder(mLayoutInflator.inflate(R.layout.item_over_all_search_list, parent, false), mDelegate)
}
