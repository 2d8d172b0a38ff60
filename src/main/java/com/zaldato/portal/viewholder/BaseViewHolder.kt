/*
 * Generic RecyclerView holder base: subclasses fill their row views from one item of type T in
 * bindData.
 */
package com.zaldato.portal.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T> (view: View) : RecyclerView.ViewHolder(view){
    var mData: T? = null

    abstract fun bindData(data: T)
}
