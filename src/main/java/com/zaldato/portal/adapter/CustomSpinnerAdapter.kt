/*
 * Spinner adapter for plain text choices: each row shows its text in `cl` with a hidden
 * `iv_drop_down` arrow, which the screens show on the selected row.
 */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zaldato.portal.R

class CustomSpinnerAdapter(context: Context, private val mInflaterData: List<String>) : BaseAdapter() {

    private val mLayoutInflator: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = mInflaterData.size

    override fun getItem(position: Int): Any = mInflaterData[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: mLayoutInflator.inflate(R.layout.item_custom_spinner, parent, false)
        view.findViewById<TextView>(R.id.tv_name).text = mInflaterData[position]
        return view
    }
}
