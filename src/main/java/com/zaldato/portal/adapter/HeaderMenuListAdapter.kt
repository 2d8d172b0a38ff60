/* RecyclerView adapter for the drawer menu rows, shown by HeaderMenuListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.activity.UserMainActivity
import com.zaldato.portal.data.vos.HeaderMenuVO
import com.zaldato.portal.viewholder.HeaderMenuListViewHolder

/**
 * HeaderMenuVO rows; each holder is given the one UserMainActivity as its delegate, so every menu
 * row reports to that screen.
 */
class HeaderMenuListAdapter(context: Context, private val mDelegate: UserMainActivity) :
    BaseRecyclerAdapter<HeaderMenuVO, HeaderMenuListViewHolder>(context) {

    /**
     * Inflates a menu row without attaching it, then wraps it with the activity delegate; the item
     * is bound later by the base onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderMenuListViewHolder =
        HeaderMenuListViewHolder(mLayoutInflator.inflate(R.layout.item_header_menu_list, parent, false), mDelegate)
}
