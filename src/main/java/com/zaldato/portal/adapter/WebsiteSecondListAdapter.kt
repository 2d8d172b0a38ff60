/* RecyclerView adapter of the department websites of one ministry list, its rows shown by WebsiteSecondListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.viewholder.WebsiteSecondListViewHolder

class WebsiteSecondListAdapter(context: Context, private val linkList: List<String>) :
    BaseRecyclerAdapter<String, WebsiteSecondListViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebsiteSecondListViewHolder =
        WebsiteSecondListViewHolder(mLayoutInflator.inflate(R.layout.item_website_second_list, parent, false), linkList)
}
