/*
 * Binds a HluttawVO row to an image and to a title picked by the current LANGUAGE. A tap on the
 * row opens either a detail screen or a list screen. The click listener reads the lateinit fields
 * that bindData sets, so a bind must happen before any tap. Each rebind replaces those fields, so
 * a tap uses the most recently bound item.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.HluttawDetailViewActivity
import com.zaldato.portal.activity.ListActivity
import com.zaldato.portal.data.vos.HluttawVO
import com.zaldato.portal.utils.LANGUAGE

class HluttawListViewHolder(val view: View, val path: String) : BaseViewHolder<HluttawVO>(view) {

    /**
     * Holds the language-matching title, which is shown in the row and passed to the detail
     * screen.
     */
    private lateinit var title: String
    private lateinit var body : String
    private lateinit var hluttawVO: HluttawVO

    init {
        itemView.setOnClickListener {
            // A row opens the detail screen only when its English title differs from the fixed
            // State & Regional label and its Myanmar title also differs from the escaped literal.
            // A row that matches either label opens a list instead.
            if(hluttawVO.engtitle != "State & Regional Hluttaws" && hluttawVO.myantitle != "\u1010\u102d\u102f\u1004\u103a\u1038\u1012\u1031\u101e\u1000\u103c\u102e\u1038/\u1015\u103c\u100a\u103a\u1014\u101a\u103a\u101c\u103d\u103e\u1010\u103a\u1010\u1031\u102c\u103a\u1019\u103b\u102c\u1038") {
                itemView.context.startActivity(HluttawDetailViewActivity.newIntent(itemView.context, title, title, hluttawVO.imageurl, body))
            }else{
                // The list screen takes its title from the text currently shown in tv_title, not
                // from the stored title field.
                itemView.context.startActivity(ListActivity.newIntent(itemView.context, view.findViewById<TextView>(R.id.tv_title).text.toString(), itemView.context.getString(R.string.state_regional_hluttaws), "", ""));
            }
        }
    }

    override fun bindData(data: HluttawVO) {
        hluttawVO = data
        Glide.with(itemView.context).load(data.imageurl).into(view.findViewById<ImageView>(R.id.iv_image))

        // The body falls back to the other language's content when the preferred one is null, so a
        // record that has only Myanmar content still has a body in English mode.
        if (LANGUAGE == "en") {
            view.findViewById<TextView>(R.id.tv_title).text = data.engtitle
            title = data.engtitle;
            if(data.engcontent == null){
                body = data.myancontent
            }else{
                body = data.engcontent
            }
        } else {
            view.findViewById<TextView>(R.id.tv_title).text = data.myantitle
            title = data.myantitle;
            body = data.myancontent
            if(data.myancontent == null){
                body = data.engcontent
            }else{
                body = data.myancontent
            }

        }
    }
}
