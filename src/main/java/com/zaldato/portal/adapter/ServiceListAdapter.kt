/* RecyclerView adapter of the services list, its rows shown by ServiceListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.ServiceVO
import com.zaldato.portal.fragment.ServiceListFragment
import com.zaldato.portal.viewholder.ServiceListViewHolder

/**
 * Holds ServiceVO items and passes each ServiceListViewHolder the from string and the
 * ServiceListFragment, in the same order the constructor takes them.
 */
class ServiceListAdapter(context: Context, private val from: String, private val mDelegate: ServiceListFragment) :
    BaseRecyclerAdapter<ServiceVO, ServiceListViewHolder>(context) {

    /**
     * viewType is ignored; the row is inflated against parent for layout params but not attached,
     * since RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceListViewHolder =
        ServiceListViewHolder(mLayoutInflator.inflate(R.layout.item_service_list, parent, false), from, mDelegate)
}
