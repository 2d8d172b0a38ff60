/*
 * Binds each plain string as the row title of a sub-menu list. The item has no other data or
 * action.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.TextView

import com.zaldato.portal.R

class SubMenuListViewHolder(val view: View) : BaseViewHolder<String>(view) {
    init {
        // Rows take no action on tap.
        itemView.setOnClickListener {

        }
    }


    override fun bindData(data: String) {
        view.findViewById<TextView>(R.id.tv_title).text = data
    }


}
