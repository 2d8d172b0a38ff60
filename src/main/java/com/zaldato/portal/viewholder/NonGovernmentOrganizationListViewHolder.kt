/*
 * Binds one list item into a row. It loads the item's image with Glide and picks the title and
 * body for the current language, falling back to the other language. It keeps the item, title and
 * body in fields. The click listener set up in init reads those fields to open
 * HluttawDetailViewActivity, so bindData must run for a row before it is clicked.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.HluttawDetailViewActivity
import com.zaldato.portal.data.vos.NonGovernmentOrganizationVO
import com.zaldato.portal.utils.LANGUAGE

class NonGovernmentOrganizationListViewHolder(view: View, val path : String) : BaseViewHolder<NonGovernmentOrganizationVO>(view) {
    private lateinit var vo: NonGovernmentOrganizationVO
    /**
     * title and body are kept from bindData only so that the click handler can pass them on.
     */
    private lateinit var title: String
    private lateinit var body: String
    /*
    * Initializing Views
    * */
    val view: View = view

    override fun bindData(data: NonGovernmentOrganizationVO) {
        vo = data
        Glide.with(itemView.context).load(data.imageurl).into(view.findViewById<ImageView>(R.id.iv_image))
        // When LANGUAGE is "en", the English fields are used and a null one falls back to the myan
        // field; any other value reverses the order. For example, in English mode a null engtitle
        // with a set myantitle shows the myantitle.
        if(LANGUAGE == "en"){
            view.findViewById<TextView>(R.id.tv_title).text = data.engtitle ?: data.myantitle
            title = data.engtitle ?: data.myantitle
            body = data.engcontent ?: data.myancontent
        }else{
            view.findViewById<TextView>(R.id.tv_title).text = data.myantitle ?: data.engtitle
            title = data.myantitle ?: data.engtitle
            body = data.myancontent ?: data.engcontent
        }
    }

    /**
     * The listener is registered once per holder, but vo, title and body are read only at click
     * time, so it opens the item most recently bound.
     */
    init {

        /*
        * Handling Click Events
        *
        * */
        itemView.setOnClickListener {

            itemView.context.startActivity(
                HluttawDetailViewActivity.newIntent(
                    itemView.context,
                    title,
                    title,
                    vo.imageurl,
                    body
                )

            )
        }
    }
}
