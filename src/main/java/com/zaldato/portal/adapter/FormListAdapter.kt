/* RecyclerView adapter for the forms rows, shown by FormListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.FormVO
import com.zaldato.portal.fragment.FormListFragment
import com.zaldato.portal.viewholder.FormListViewHolder

/**
 * FormVO rows; each holder gets the same FormListFragment as delegate, and setData on the base
 * adapter provides the list.
 */
class FormListAdapter(context: Context, private val mDelegate: FormListFragment) :
    BaseRecyclerAdapter<FormVO, FormListViewHolder>(context) {

    /**
     * Creates a holder from an unattached form row plus the fragment; the item is bound later by
     * the base onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormListViewHolder =
        FormListViewHolder(mLayoutInflator.inflate(R.layout.item_form_list, parent, false), mDelegate)
}
