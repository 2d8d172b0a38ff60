/*
 * Renders one header-menu row with an icon, a title, an optional drop-down arrow and a nested
 * sub-menu list. It also holds the English/Myanmar language buttons. The buttons restyle
 * themselves, write the shared LANGUAGE value and then notify UserMainActivity. bindData reads the
 * same LANGUAGE value to restyle the buttons on every bind. They are shown only on the row whose
 * name equals the language string resource. Row taps go to the activity with the adapter position.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.UserMainActivity
import com.zaldato.portal.adapter.SubMenuListAdapter
import com.zaldato.portal.data.vos.HeaderMenuVO
import com.zaldato.portal.utils.LANGUAGE

class HeaderMenuListViewHolder(val view: View, val mDelegate: UserMainActivity) : BaseViewHolder<HeaderMenuVO>(view) {

    private var data: HeaderMenuVO? = null

    init {

        // The button styling and LANGUAGE are updated before the activity callback, so anything
        // the activity rebinds already sees the new value.
        view.findViewById<TextView>(R.id.tv_english_language).setOnClickListener {
            english()
            mDelegate.onTapEngLanguage()
        }

        view.findViewById<TextView>(R.id.tv_myanmar_language).setOnClickListener {
            myanmar()
            mDelegate.onTapMyanmarLanguage()
        }

        itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, so it reflects the row's current place
            // in the adapter.
            mDelegate.onTapHeaderMenuItem(adapterPosition)
        }
    }

    private fun myanmar() {
        view.findViewById<TextView>(R.id.tv_myanmar_language).setBackgroundResource(R.drawable.selected_language_background)
        view.findViewById<TextView>(R.id.tv_english_language).setBackgroundResource(R.drawable.unselected_language_background)
        view.findViewById<TextView>(R.id.tv_myanmar_language).setTextColor(itemView.context.resources.getColor(R.color.colorWhite))
        view.findViewById<TextView>(R.id.tv_english_language).setTextColor(itemView.context.resources.getColor(R.color.colorPrimary))
        // LANGUAGE is shared, so this write changes what every holder binds next, not just this
        // row.
        LANGUAGE = "my"
    }

    private fun english() {
        view.findViewById<TextView>(R.id.tv_myanmar_language).setBackgroundResource(R.drawable.unselected_language_background)
        view.findViewById<TextView>(R.id.tv_english_language).setBackgroundResource(R.drawable.selected_language_background)
        view.findViewById<TextView>(R.id.tv_english_language).setTextColor(itemView.context.resources.getColor(R.color.colorWhite))
        view.findViewById<TextView>(R.id.tv_myanmar_language).setTextColor(itemView.context.resources.getColor(R.color.colorPrimary))
        LANGUAGE = "en"
    }

    override fun bindData(data: HeaderMenuVO) {
        this.data = data

        // Any value other than "my", including unset, is styled as English.
        if(LANGUAGE == "my"){
            myanmar()
        }
        else{
            english()
        }

        // Language switch buttons are only shown on the language menu item
        when(data.name){
            // The name is compared with a localized resource string, so a match depends on that
            // resource equalling the name held by the data.
            itemView.context.getString(R.string.language) -> {
                view.findViewById<TextView>(R.id.tv_myanmar_language).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_english_language).visibility = View.VISIBLE
            }else->{
                view.findViewById<TextView>(R.id.tv_myanmar_language).visibility = View.GONE
                view.findViewById<TextView>(R.id.tv_english_language).visibility = View.GONE
            }

        }
        // The arrow is hidden only when the list is null; an empty but non-null list still shows
        // it.
        if (data.subMenuVOList == null ){
            view.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.GONE
        }
        else{
            view.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.VISIBLE
        }

        Glide.with(itemView.context).load(data.icon).into(view.findViewById<ImageView>(R.id.iv_icon))
        view.findViewById<TextView>(R.id.tv_title).text = data.name

        setUpSubMenuListAdapter(data)
    }

    /**
     * Each bind builds a new adapter and layout manager, so no sub-menu items carry over from a
     * previous binding of a recycled holder.
     */
    private fun setUpSubMenuListAdapter(data: HeaderMenuVO) {
        val adapter = SubMenuListAdapter(view.context)
        view.findViewById<RecyclerView>(R.id.rv_sub_menu_list).layoutManager = LinearLayoutManager(view.context)
        view.findViewById<RecyclerView>(R.id.rv_sub_menu_list).adapter = adapter

        if (data.subMenuVOList != null){
            adapter.setData(data.subMenuVOList)
        }
        // The nested list is hidden on every bind, so a rebound row always starts collapsed.
        view.findViewById<RecyclerView>(R.id.rv_sub_menu_list).visibility = View.GONE
    }
}
