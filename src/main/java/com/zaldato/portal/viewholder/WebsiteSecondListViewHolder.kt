/*
 * Shows one department row inside an expanded ministry, with up to three links that can be tapped.
 * The links come from linkList, the parent's website strings, and are picked by the row's adapter
 * position rather than from the bound value, which only supplies the department name. Tapping a
 * link opens CoronavirusDiseaseActivity on it.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.activity.CoronavirusDiseaseActivity

class WebsiteSecondListViewHolder(private val view: View,val linkList: List<String>) :
    BaseViewHolder<String>(view) {

    init {

        // Row clicks are consumed; only the individual links open a page
        itemView.setOnClickListener { }

        view.findViewById<TextView>(R.id.tv_link).setOnClickListener {
            call(view.findViewById<TextView>(R.id.tv_link).text.toString())
        }
        view.findViewById<TextView>(R.id.tv_link_2).setOnClickListener {
            call(view.findViewById<TextView>(R.id.tv_link_2).text.toString())
        }
        view.findViewById<TextView>(R.id.tv_link_3).setOnClickListener {
            call(view.findViewById<TextView>(R.id.tv_link_3).text.toString())
        }
    }

    private fun call(link: String) {
        itemView.context.startActivity(
            CoronavirusDiseaseActivity.newIntent(itemView.context,
                itemView.context.getString(R.string.home) + " | " + itemView.context.getString(
                    R.string.government_website
                ), view.findViewById<TextView>(R.id.tv_name).text.toString(), "http://" + link
            )
        )
    }

    override fun bindData(departmentName: String) {

        // One entry holds several links separated by a comma and a space; for example "a.gov,
        // b.gov" splits into two, which shows tv_link and tv_link_2 and hides tv_link_3.
        val tels = linkList[adapterPosition].split(", ")

        // No branch matches other counts, such as four links, so the views keep what an earlier
        // bind left; tv_link's visibility is never changed here.
        when {
            tels.size == 1 -> {
                view.findViewById<TextView>(R.id.tv_link).text = tels[0]
                view.findViewById<TextView>(R.id.tv_link_2).visibility = View.GONE
                view.findViewById<TextView>(R.id.tv_link_3).visibility = View.GONE
            }
            tels.size == 2 -> {
                view.findViewById<TextView>(R.id.tv_link).text = tels[0]
                view.findViewById<TextView>(R.id.tv_link_2).text = tels[1]
                view.findViewById<TextView>(R.id.tv_link_2).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_link_3).visibility = View.GONE
            }
            tels.size == 3 -> {
                view.findViewById<TextView>(R.id.tv_link).text = tels[0]
                view.findViewById<TextView>(R.id.tv_link_2).text = tels[1]
                view.findViewById<TextView>(R.id.tv_link_3).text = tels[2]
                view.findViewById<TextView>(R.id.tv_link_2).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_link_3).visibility = View.VISIBLE
            }
        }

        view.findViewById<TextView>(R.id.tv_name).text = departmentName
    }
}
