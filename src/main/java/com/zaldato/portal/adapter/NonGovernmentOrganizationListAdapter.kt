/* RecyclerView adapter of the non-government organisations list, its rows shown by NonGovernmentOrganizationListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.NonGovernmentOrganizationVO
import com.zaldato.portal.viewholder.NonGovernmentOrganizationListViewHolder

/**
 * path is stored once and handed to each holder, so every non-government organisation row shares
 * it; the items arrive through setData.
 */
class NonGovernmentOrganizationListAdapter(context: Context, private val path: String) :
    BaseRecyclerAdapter<NonGovernmentOrganizationVO, NonGovernmentOrganizationListViewHolder>(context) {

    /**
     * A new holder receives the unattached row and path; the organisation it shows is set per
     * position by the base onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NonGovernmentOrganizationListViewHolder =
        NonGovernmentOrganizationListViewHolder(mLayoutInflator.inflate(R.layout.item_non_government_organization_list, parent, false), path)
}
