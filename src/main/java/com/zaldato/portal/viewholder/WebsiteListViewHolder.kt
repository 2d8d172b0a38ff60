/*
 * Shows one ministry row in a list of government websites, which either opens the ministry's site
 * or expands a nested list of its departments. bindData reads a WebsiteDataVO and sets the isHave,
 * isGo and isOpen flags. The click listeners set up once in init read those flags later, so the
 * same listeners act differently for each bound row. With departments, the row and its arrow
 * toggle a nested RecyclerView filled by WebsiteSecondListAdapter; without them, a tap opens
 * CoronavirusDiseaseActivity on the link in tv_link.
 */
package com.zaldato.portal.viewholder

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.R
import com.zaldato.portal.activity.CoronavirusDiseaseActivity
import com.zaldato.portal.adapter.WebsiteSecondListAdapter
import com.zaldato.portal.data.vos.WebsiteDataVO

class WebsiteListViewHolder(val view: View) : BaseViewHolder<WebsiteDataVO>(view) {

    /**
     * Whether the nested department list is shown; both click listeners flip it, and binding a row
     * with departments resets it to false.
     */
    private var isOpen: Boolean = false
    /**
     * True when the ministry has departments, which makes a row tap expand or collapse instead of
     * opening a page.
     */
    private var isHave: Boolean = false
    /**
     * False when the ministry's first website string is empty, so a row tap opens nothing.
     */
    private var isGo: Boolean = true
    private var data: WebsiteDataVO? = null

    init {
        itemView.setOnClickListener {

            if (isHave) {
                if (isOpen) {
                    view.findViewById<RecyclerView>(R.id.rv_list).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.iv_drop_down).setImageResource(R.drawable.ic_arrow_drop_down_black_24dp)
                    isOpen = false
                } else {
                    view.findViewById<RecyclerView>(R.id.rv_list).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_drop_down).setImageResource(R.drawable.ic_arrow_drop_up_black_24dp)
                    isOpen = true
                }
            } else {

                if (isGo) {
                    itemView.context.startActivity(
                        CoronavirusDiseaseActivity.newIntent(itemView.context,
                            itemView.context.getString(R.string.home) + " | " + itemView.context.getString(
                                R.string.government_website
                            ), view.findViewById<TextView>(R.id.tv_name).text.toString(),
                            "http://" + view.findViewById<TextView>(R.id.tv_link).text.toString()
                        )
                    )
                }
            }
        }

        // The arrow does not check isHave, but bindData only makes it visible for rows with
        // departments.
        view.findViewById<ImageView>(R.id.iv_drop_down).setOnClickListener {

            if (isOpen) {
                view.findViewById<RecyclerView>(R.id.rv_list).visibility = View.GONE
                view.findViewById<ImageView>(R.id.iv_drop_down).setImageResource(R.drawable.ic_arrow_drop_down_black_24dp)
                isOpen = false
            } else {
                view.findViewById<RecyclerView>(R.id.rv_list).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.iv_drop_down).setImageResource(R.drawable.ic_arrow_drop_up_black_24dp)
                isOpen = true
            }
        }

    }

    override fun bindData(data: WebsiteDataVO) {

        this.data = data
        view.findViewById<TextView>(R.id.tv_name).text = data.ministry

        // Only the first department string decides the mode; an empty one means the row is a
        // single link from website[0].
        if (data.Department[0].isEmpty()) {
            // No departments: show the ministry's own website link
            view.findViewById<TextView>(R.id.tv_link).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_link).text = data.website[0]
            Log.d("test_data", "dep is empty")
            view.findViewById<RecyclerView>(R.id.rv_list).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.GONE
            isHave = false

            if (data.website[0].isNotEmpty()) {
                Log.d("test_data", "not empty")
                view.findViewById<TextView>(R.id.tv_link).visibility = View.VISIBLE
                isGo = true
            } else {
                Log.d("test_data", "not empty")
                view.findViewById<TextView>(R.id.tv_link).visibility = View.GONE
                isGo = false
            }
        } else {
            // Flags and the arrow icon are set on every bind so a recycled holder does not keep
            // the previous row's expanded state.
            isHave = true
            isOpen = false
            view.findViewById<ImageView>(R.id.iv_drop_down).setImageResource(R.drawable.ic_arrow_drop_down_black_24dp)
            Log.d("test_data", "dep is not empty")
            view.findViewById<TextView>(R.id.tv_link).visibility = View.GONE
            view.findViewById<RecyclerView>(R.id.rv_list).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.VISIBLE

            // The whole website list goes to the child adapter, and each department row picks its
            // links by position, so website and Department are read as parallel lists.
            val adapter = WebsiteSecondListAdapter(itemView.context, data.website)
            view.findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(itemView.context)
            view.findViewById<RecyclerView>(R.id.rv_list).adapter = adapter

            adapter.setData(data.Department)
        }
    }
}
