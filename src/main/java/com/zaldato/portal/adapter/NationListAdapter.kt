/* RecyclerView adapter of the nation sections list, its rows shown by NationListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.NationVO
import com.zaldato.portal.viewholder.NationListViewHolder

class NationListAdapter(context: Context) :
    BaseRecyclerAdapter<NationVO, NationListViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NationListViewHolder =
        NationListViewHolder(mLayoutInflator.inflate(R.layout.item_nation_list, parent, false))
}
