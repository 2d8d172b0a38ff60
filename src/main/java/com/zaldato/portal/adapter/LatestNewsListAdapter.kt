/* RecyclerView adapter for the latest news rows, shown by LatestNewsListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.NewsVO
import com.zaldato.portal.fragment.HomeFragment
import com.zaldato.portal.viewholder.LatestNewsListViewHolder

/**
 * Rows are NewsVO items; the one HomeFragment is the delegate of every holder, and setData on the
 * base adapter supplies the list.
 */
class LatestNewsListAdapter(context: Context, private val mDelegate: HomeFragment) :
    BaseRecyclerAdapter<NewsVO, LatestNewsListViewHolder>(context) {

    /**
     * Inflates the latest news row against parent without attaching it, then wraps it with the
     * HomeFragment; items are bound later by the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LatestNewsListViewHolder =
        LatestNewsListViewHolder(mLayoutInflator.inflate(R.layout.item_latest_news_list, parent, false), mDelegate)
}
