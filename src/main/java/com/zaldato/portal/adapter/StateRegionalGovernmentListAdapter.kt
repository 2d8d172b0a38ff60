/* RecyclerView adapter of the state and region governments list, its rows shown by StateRegionalGovernmentListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.GovernmentOrganizationVO
import com.zaldato.portal.viewholder.StateRegionalGovernmentListViewHolder

/**
 * Holds GovernmentOrganizationVO items, the same item type as UnionGovernmentListAdapter, but
 * binds them through a different holder and layout; each holder gets the shared path string.
 */
class StateRegionalGovernmentListAdapter(context: Context, private val path: String) :
    BaseRecyclerAdapter<GovernmentOrganizationVO, StateRegionalGovernmentListViewHolder>(context) {

    /**
     * viewType is ignored, so all rows use item_state_regional_government_list, inflated
     * unattached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateRegionalGovernmentListViewHolder =
        StateRegionalGovernmentListViewHolder(mLayoutInflator.inflate(R.layout.item_state_regional_government_list, parent, false), path)
}
