/* RecyclerView adapter for the blogs rows, shown by BlogListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.BlogVO
import com.zaldato.portal.fragment.BlogListFragment
import com.zaldato.portal.viewholder.BlogListViewHolder

/**
 * Every holder gets the same BlogListFragment as its delegate, so all rows report to that one
 * fragment; the items are BlogVO.
 */
class BlogListAdapter(context: Context, private val mDelegate: BlogListFragment) :
    BaseRecyclerAdapter<BlogVO, BlogListViewHolder>(context) {

    /**
     * One holder is made per recycled row view, with the fragment passed along; data is bound
     * afterwards by the base onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogListViewHolder =
        BlogListViewHolder(mLayoutInflator.inflate(R.layout.item_blog_list, parent, false), mDelegate)
}
