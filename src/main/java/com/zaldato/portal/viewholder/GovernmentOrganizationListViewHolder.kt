/*
 * Renders a government-organization row with an image and a language-dependent title, and opens a
 * screen when the row is tapped. bindData stores the bound item and picks a title and body for the
 * current LANGUAGE, with the other language as fallback. The click listener then uses these. Two
 * named rows open ListActivity, and every other row opens HluttawDetailViewActivity.
 */
package com.zaldato.portal.viewholder

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.HluttawDetailViewActivity
import com.zaldato.portal.activity.ListActivity
import com.zaldato.portal.data.vos.GovernmentOrganizationVO
import com.zaldato.portal.utils.LANGUAGE

class GovernmentOrganizationListViewHolder (val view: View,val path: String): BaseViewHolder<GovernmentOrganizationVO>(view) {

    /**
     * These three fields are set together in bindData and read by the click listener, so bindData
     * must run before any tap or the lateinit access throws.
     */
    private lateinit var vo: GovernmentOrganizationVO
    private lateinit var title: String
    private lateinit var body: String


    init {
        itemView.setOnClickListener {
            // Both the English and the Myanmar title are checked, so the row routes the same way
            // whichever language it was bound in.
            if (vo.engtitle == "Union Government Office" || vo.myantitle == "ပြည်ထောင်စုအစိုးရအဖွဲ့ရုံး") {
                Log.d("test_final", "Union Government")
                // ListActivity gets the on-screen title text and a string resource, and its last
                // two arguments are passed empty.
                itemView.context.startActivity(ListActivity.newIntent(
                    itemView.context,
                    view.findViewById<TextView>(R.id.tv_title).text.toString(),
                    itemView.context.getString(R.string.union_government),
                    "",""
                ))
            }
            else if (vo.engtitle == "Ministries" || vo.myantitle == "ဝန်ကြီးဌာနများ"){
                itemView.context.startActivity(ListActivity.newIntent(
                    itemView.context,
                    view.findViewById<TextView>(R.id.tv_title).text.toString(),
                    itemView.context.getString(R.string.ministries),
                    "",""
                ))
            }
            else
                itemView.context.startActivity(
                    HluttawDetailViewActivity.newIntent(itemView.context,
                        view.findViewById<TextView>(R.id.tv_title).text.toString(),
                        title,
                        vo.imageurl,
                        body))

        }
    }

    /**
     * Glide loads the image into the ImageView first; the title and body branches after it depend
     * only on LANGUAGE.
     */
    override fun bindData(data: GovernmentOrganizationVO) {
        vo = data
        Glide.with(itemView.context!!).load(data.imageurl).into(view.findViewById<ImageView>(R.id.iv_image))
        if (LANGUAGE == "en"){
            view.findViewById<TextView>(R.id.tv_title).text = data.engtitle
            // In English mode each value falls back to Myanmar only when the English one is null;
            // for example, a null engtitle with myantitle "X" gives title "X".
            title = if (data.engtitle == null)
                data.myantitle
            else
                data.engtitle
            body = if (data.engcontent == null)
                data.myancontent
            else
                data.engcontent

        }
        else{
            view.findViewById<TextView>(R.id.tv_title).text = data.myantitle
            title = if (data.myantitle == null)
                data.engtitle
            else
                data.myantitle
            // The Myanmar body falls back to English only when myancontent is the empty string, so
            // a null myancontent is kept as is.
            body = if (data.myancontent == "")
                data.engcontent
            else
                data.myancontent
        }
    }
}
