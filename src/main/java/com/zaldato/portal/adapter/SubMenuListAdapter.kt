/* RecyclerView adapter of the drawer sub-menu entries list, its rows shown by SubMenuListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.viewholder.SubMenuListViewHolder

class SubMenuListAdapter(context: Context) :
    BaseRecyclerAdapter<String, SubMenuListViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubMenuListViewHolder =
        SubMenuListViewHolder(mLayoutInflator.inflate(R.layout.item_sub_menu_list, parent, false))
}
