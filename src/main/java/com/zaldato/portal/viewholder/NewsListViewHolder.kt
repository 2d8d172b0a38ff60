/*
 * Binds a NewsVO into a row, choosing the English or Myanmar fields by the global LANGUAGE. The
 * title and content fall back to the other language when the preferred one is empty. bindData
 * stores the item, department title, location and content in fields that the click listener in
 * init reads later. Because vo, departTitle and location are lateinit, a tap needs bindData to
 * have run first. On a tap the row notifies the NewsListFragment and then opens
 * DetailWebViewActivity.
 */
package com.zaldato.portal.viewholder

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.DetailWebViewActivity
import com.zaldato.portal.data.vos.NewsVO
import com.zaldato.portal.fragment.NewsListFragment
import com.zaldato.portal.utils.CONTENT
import com.zaldato.portal.utils.LANGUAGE

import java.text.SimpleDateFormat

class NewsListViewHolder(
    val view: View,
    val from: String,
    val path: String,
    val mDelegate: NewsListFragment
) : BaseViewHolder<NewsVO>(view) {
    private lateinit var departTitle: String
    private lateinit var location: String
    private lateinit var vo: NewsVO
    private var content: String = ""

    override fun bindData(data: NewsVO) {
        vo = data
        Glide.with(itemView.context).load(data.imageUrl).into(view.findViewById<ImageView>(R.id.iv_image))

        // Example: with LANGUAGE "en" and an empty engTitle, the row shows mynamrTitle. Department
        // title and location have no fallback and stay English even when empty.
        if (LANGUAGE == "en") {
            view.findViewById<TextView>(R.id.tv_title).apply { text = if (data.engTitle.length > 0) data.engTitle else data.mynamrTitle }
            view.findViewById<TextView>(R.id.tv_date).apply {
                text = data.engDepartmentTitle + " / " + data.displaydate
            }
            departTitle = data.engDepartmentTitle
            location = data.engLocation
            content = if(data.engContent.length>0) data.engContent else data.myanmarContent
            // The global CONTENT ends up holding the content of whichever row was bound last. That
            // is why the click handler writes it again, so the detail screen sees the tapped row's
            // content.
            CONTENT =  content
        } else {
            view.findViewById<TextView>(R.id.tv_title).apply { text = if (data.mynamrTitle.length > 0) data.mynamrTitle else data.engTitle }
            view.findViewById<TextView>(R.id.tv_date).apply {
                text = data.myanmarDepartmentTitle + " / " + data.displaydate
            }
            departTitle = data.myanmarDepartmentTitle
            location = data.myanmarLocation
            content = if(data.myanmarContent.length>0) data.myanmarContent else data.engContent
            CONTENT =  content
        }


    }

    init {
        itemView.setOnClickListener {
            Log.d("test_data", "date = " + vo.displaydate)
            Log.d("test_data", "location = " + location)
            Log.d("test_data", "depTit = " + departTitle)
            CONTENT = content
            // The fragment callback runs before the detail activity is started.
            mDelegate.onTapItem(adapterPosition, vo)

            // The title passed here is the text shown in tv_title, after any language fallback.
            // The other arguments, in order, are the latest-news heading, the image URL, an empty
            // string, the display date, the department, the location, the share link and another
            // empty string.
            itemView.context.startActivity(
                DetailWebViewActivity.newIntent(
                    itemView.context,
                    itemView.context.getString(R.string.latest_news),
                    view.findViewById<TextView>(R.id.tv_title).text.toString(),
                    vo.imageUrl, "", vo.displaydate, departTitle, location, vo.shareLink, ""
                )
            )
        }
    }

    private fun getDate(timeStamp: Long): String {
        val sdf = SimpleDateFormat("MMM dd,yyyy")
        return sdf.format(timeStamp)
    }
}
