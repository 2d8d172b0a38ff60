/*
 * Shows one news search result as a list row and opens its detail page on tap. bindData stores the
 * item, loads its image with Glide and fills the title and department/date text. It also caches
 * the content, department title and location for the current LANGUAGE. The click listener then
 * passes these cached values, together with fields of vo, to DetailWebViewActivity.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.DetailWebViewActivity
import com.zaldato.portal.activity.OverAllSearchActivity
import com.zaldato.portal.data.vos.NewsVO
import com.zaldato.portal.utils.LANGUAGE

import java.text.SimpleDateFormat

class OverAllSearchListViewHolder(val view: View, val mDelegate : OverAllSearchActivity) : BaseViewHolder<NewsVO>(view) {

    //logic
    private  var content : String = ""
    /**
     * This is set in both branches of bindData, so it is ready once any item is bound, but a tap
     * before that throws.
     */
    private lateinit var departTitle : String
    private lateinit var location : String
    private lateinit var vo: NewsVO

    init {

        itemView.setOnClickListener {
            mDelegate.onTapItem(adapterPosition,vo)
            // The title is read back from tv_title, so the detail page gets the same fallback
            // title that the row shows.
            itemView.context.startActivity(
                DetailWebViewActivity.newIntent(
                    itemView.context,itemView.context.getString(R.string.latest_news),view.findViewById<TextView>(R.id.tv_title).text.toString(),
                    vo.imageUrl, content, vo.displaydate, departTitle, location, vo.shareLink,""
                )
            )
        }

    }

    override fun bindData(data: NewsVO) {
        vo = data
        // Glide loads the image asynchronously into this row's ImageView.
        Glide.with(itemView.context).load(data.imageUrl).into(view.findViewById<ImageView>(R.id.iv_image))
        if(LANGUAGE=="en"){
            content = data.engContent
            // An empty English title falls back to the Myanmar one; for example, engTitle "" with
            // mynamrTitle "B" shows "B".
            view.findViewById<TextView>(R.id.tv_title).text = if (data.engTitle.length>0) data.engTitle else data.mynamrTitle
            // The text is the department title, then " / ", then displaydate.
            view.findViewById<TextView>(R.id.tv_date).text = data.engDepartmentTitle + " / " +data.displaydate
            departTitle = data.engDepartmentTitle
            location = data.engLocation
        }else{
            content = data.myanmarContent
            view.findViewById<TextView>(R.id.tv_title).text = if (data.mynamrTitle.length>0) data.mynamrTitle else data.engTitle
            view.findViewById<TextView>(R.id.tv_date).text = data.myanmarDepartmentTitle + " / " +data.displaydate
            departTitle = data.myanmarDepartmentTitle
            location = data.myanmarLocation
        }

    }

    private fun getDate(timeStamp: Long): String {
        val simpleDateFormat = SimpleDateFormat("MMM dd,yyyy")
        val date = simpleDateFormat.format(timeStamp)
        return date
    }

}
