/* RecyclerView adapter for the government organisations rows, shown by GovernmentOrganizationListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.GovernmentOrganizationVO
import com.zaldato.portal.viewholder.GovernmentOrganizationListViewHolder

/**
 * path is passed as is to every holder, so all organisation rows share it; the
 * GovernmentOrganizationVO items come from setData.
 */
class GovernmentOrganizationListAdapter(context: Context, private val path: String) :
    BaseRecyclerAdapter<GovernmentOrganizationVO, GovernmentOrganizationListViewHolder>(context) {

    /**
     * A new holder receives the unattached row and path; which organisation it shows is set per
     * position by the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GovernmentOrganizationListViewHolder =
        GovernmentOrganizationListViewHolder(mLayoutInflator.inflate(R.layout.item_government_organization_list, parent, false), path)
}
