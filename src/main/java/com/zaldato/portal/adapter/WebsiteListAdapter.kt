/* RecyclerView adapter of the government websites by ministry list, its rows shown by WebsiteListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.WebsiteDataVO
import com.zaldato.portal.viewholder.WebsiteListViewHolder

class WebsiteListAdapter(context: Context) :
    BaseRecyclerAdapter<WebsiteDataVO, WebsiteListViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebsiteListViewHolder =
        WebsiteListViewHolder(mLayoutInflator.inflate(R.layout.item_website_list, parent, false))
}
