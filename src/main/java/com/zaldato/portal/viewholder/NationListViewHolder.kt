/*
 * Shows a NationVO's image and name in a list row, and on tap opens a screen chosen only by the
 * row's adapter position. Positions 0–3 and 5 open ListActivity with the row's shown title, a
 * category string, an empty argument and a breadcrumb made as nation + " | " + category. Position
 * 4 opens GovernmentDirectoryListActivity instead. The click handler reads the title back from the
 * TextView that bindData filled, so the title it sends is whatever the last bind wrote into that
 * row.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.GovernmentDirectoryListActivity
import com.zaldato.portal.activity.ListActivity
import com.zaldato.portal.data.vos.NationVO

class NationListViewHolder(val view: View) : BaseViewHolder<NationVO>(view) {
    private var title: String = ""
    override fun bindData(data: NationVO) {
        // Glide loads through the item view's context, so the image request is tied to the screen
        // that shows the list.
        Glide.with(itemView.context).load(data.image).into(view.findViewById<ImageView>(R.id.iv_image))
        view.findViewById<TextView>(R.id.tv_title).apply {
            text = data.name
        }

    }

    /**
     * The listener is registered once per holder, not on each bind. It therefore looks up the
     * position and the title text at tap time and captures no bound data, which keeps it correct
     * when the holder is recycled for another row.
     */
    init {
        // Each list position opens its own category screen
        itemView.setOnClickListener {
            // The screen depends on the row's index, not on the NationVO, so reordering the list
            // data changes which screen each row opens. Any position outside 0–5, including
            // RecyclerView.NO_POSITION (-1) during a layout change, matches no branch and the tap
            // does nothing. For example, tapping the third row gives adapterPosition 2 and opens
            // the judicial offices list.
            when (adapterPosition) {
                // ListActivity arguments are, in order: the shown title, the category, an empty
                // string, and a breadcrumb such as nation + " | " + hluttaws.
                0 -> itemView.context.startActivity(
                    ListActivity.newIntent(
                        itemView.context,
                        view.findViewById<TextView>(R.id.tv_title).text.toString(),
                        itemView.context.getString(R.string.hluttaws),
                        "",
                        itemView.context.getString(R.string.nation) + " | " + itemView.context.getString(
                            R.string.hluttaws
                        )
                    )
                )
                1 -> itemView.context.startActivity(
                    ListActivity.newIntent(
                        itemView.context,
                        view.findViewById<TextView>(R.id.tv_title).text.toString(),
                        itemView.context.getString(R.string.government_organizations),
                        "",
                        itemView.context.getString(R.string.nation) + " | " + itemView.context.getString(
                            R.string.government_organizations
                        )
                    )
                )
                2 -> itemView.context.startActivity(
                    ListActivity.newIntent(
                        itemView.context,
                        view.findViewById<TextView>(R.id.tv_title).text.toString(),
                        itemView.context.getString(R.string.judicial_offices),
                        "",
                        itemView.context.getString(R.string.nation) + " | " + itemView.context.getString(
                            R.string.judicial_offices
                        )
                    )
                )
                3 -> itemView.context.startActivity(
                    ListActivity.newIntent(
                        itemView.context,
                        view.findViewById<TextView>(R.id.tv_title).text.toString(),
                        itemView.context.getString(R.string.commission_and_committees),
                        "",
                        itemView.context.getString(R.string.nation) + " | " + itemView.context.getString(
                            R.string.commission_and_committees
                        )
                    )
                )
                // This call takes a different argument order from the ListActivity branches: the
                // breadcrumb comes before the title, and there is no empty argument.
                4 -> itemView.context.startActivity(
                    GovernmentDirectoryListActivity.newIntent(
                        itemView.context,
                        itemView.context.getString(R.string.nation) + " | " + itemView.context.getString(
                            R.string.government_directory
                        ),
                        view.findViewById<TextView>(R.id.tv_title).text.toString()
                    )
                )
                5 -> itemView.context.startActivity(
                    ListActivity.newIntent(
                        itemView.context,
                        view.findViewById<TextView>(R.id.tv_title).text.toString(),
                        itemView.context.getString(R.string.non_government_organizations),
                        "",
                        itemView.context.getString(R.string.nation) + " | " + itemView.context.getString(
                            R.string.non_government_organizations
                        )
                    )
                )
            }

        }
    }
}
