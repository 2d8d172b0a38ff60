/*
 * Shared base of the RecyclerView adapters: keeps the list that the screen hands over in setData
 * (the screen's own list, so a change the screen makes shows on its next notify) and binds each
 * row's item to the view holder that the subclass creates.
 */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.viewholder.BaseViewHolder

abstract class BaseRecyclerAdapter<T, W : BaseViewHolder<T>>(context: Context) :
    RecyclerView.Adapter<W>() {

    protected var mData: List<T> = ArrayList()
    protected val mLayoutInflator: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: W, position: Int) {
        holder.mData = mData[position]
        holder.bindData(mData[position])
    }

    override fun getItemCount(): Int = mData.size

    fun setData(data: List<T>) {
        mData = data
        notifyDataSetChanged()
    }
}
