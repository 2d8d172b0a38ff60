/* ListView adapter of the notification screen's section rows (icon, name, count). */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.NotificaitionListItemVO

/**
 * The list is fixed at construction and there is no setter, so showing new counts means building a
 * new adapter.
 */
class NotificationListAdapter(context: Context, private val list: List<NotificaitionListItemVO>) : BaseAdapter() {

    /**
     * Built once from the given context and used for every row that has to be inflated.
     */
    private val mLayoutInflator: LayoutInflater = LayoutInflater.from(context)

    /**
     * One row per list entry; an empty list shows no rows.
     */
    override fun getCount(): Int = list.size

    /**
     * Returns the item as Any, so a caller must cast it back to NotificaitionListItemVO.
     */
    override fun getItem(position: Int): Any = list[position]

    /**
     * The id is just the position, so it changes whenever the order of the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Fills all three views on every call, so a recycled row never keeps another row's icon, name
     * or count.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused; only when there is none is a new row inflated,
        // unattached, since the ListView adds it.
        val view = convertView ?: mLayoutInflator.inflate(R.layout.item_notification_list, parent, false)
        // image is passed to setImageResource, so it must be a drawable resource id.
        view.findViewById<ImageView>(R.id.iv_image).setImageResource(list[position].image)
        view.findViewById<TextView>(R.id.tv_name).text = list[position].name
        // count is turned into text first; passing the Int straight to setText would look it up as
        // a string resource id instead.
        view.findViewById<TextView>(R.id.tv_count).text = list[position].count.toString()
        return view
    }
}
