/* Spinner adapter of the topic filter: row 0 is the "Topics" header, row n shows topic n with icon n - 1. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zaldato.portal.R

/**
 * Backs a spinner from two parallel lists: names sets the row count and the text, while icons is
 * read one step behind, so icons[0] belongs to names[1]. Row views handed back for reuse are
 * refilled rather than inflated again.
 */
class TopicListSpinnerAdapter(context: Context, private val names: List<String>, private val icons: List<Int>) : BaseAdapter() {

    private val mLayoutInflator: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = names.size

    override fun getItem(position: Int): Any = names[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: mLayoutInflator.inflate(R.layout.item_topic_spinner, parent, false)
        view.findViewById<TextView>(R.id.tv_name).text = names[position]
        // getOrNull gives null for row 0 (index -1) and for any row past the end of icons; for
        // example, with 5 names and 3 icons, row 4 asks for index 3 and shows no icon.
        val icon = icons.getOrNull(position - 1)
        view.findViewById<ImageView>(R.id.iv_icon).apply {
            // Visibility is set on every call, not only when hiding, because a reused view may
            // still carry GONE from row 0.
            visibility = if (icon == null) View.GONE else View.VISIBLE
            if (icon != null) setImageResource(icon)
        }
        return view
    }
}
