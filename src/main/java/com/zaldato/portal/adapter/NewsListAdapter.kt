/* RecyclerView adapter of the news list, its rows shown by NewsListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.NewsVO
import com.zaldato.portal.fragment.NewsListFragment
import com.zaldato.portal.viewholder.NewsListViewHolder

/**
 * from, path and the NewsListFragment delegate are shared by every holder; from and path are both
 * Strings, so their order must match the holder's or the values swap silently.
 */
class NewsListAdapter(context: Context, private val from: String, private val path: String, private val mDelegate: NewsListFragment) :
    BaseRecyclerAdapter<NewsVO, NewsListViewHolder>(context) {

    /**
     * Passes the unattached row, then from, path and the fragment, in the constructor's order, to
     * a new holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsListViewHolder =
        NewsListViewHolder(mLayoutInflator.inflate(R.layout.item_news_list, parent, false), from, path, mDelegate)
}
