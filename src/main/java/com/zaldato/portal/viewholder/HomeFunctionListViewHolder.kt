/*
 * Shows the icon and name of a home-menu entry. A tap on the entry at adapter position 3 or 4
 * opens a list screen, labelled with the entry name and a breadcrumb that starts with the home
 * string.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.activity.ListActivity
import com.zaldato.portal.data.vos.HomeFunctionVO

class HomeFunctionListViewHolder(val view: View) : BaseViewHolder<HomeFunctionVO>(view) {

    /**
     * Holds the name of the bound entry, used as both the list title and the last breadcrumb
     * segment. bindData must run before a tap reads it.
     */
    private lateinit var from: String

    init {
        itemView.setOnClickListener {
            val path = itemView.context.getString(R.string.home) + " | " + from
            // A tap at positions 0 to 2, at positions above 4, or at NO_POSITION (-1) does
            // nothing.
            if(adapterPosition > 2) {
                if (adapterPosition == 3) {
                    itemView.context.startActivity(
                        ListActivity.newIntent(
                            itemView.context, from, from, "", path
                        )
                    )
                } else if(adapterPosition == 4){
                    itemView.context.startActivity(
                        ListActivity.newIntent(
                            itemView.context, from, from, "", path
                        )
                    )
                } else {

                }
            }
        }
    }

    override fun bindData(data: HomeFunctionVO) {
        from = data.name
        view.findViewById<ImageView>(R.id.iv_image).setImageResource(data.icon)
        view.findViewById<TextView>(R.id.tv_name).text = data.name

    }
}
