/*
 * Shows a blog-comment notification row: the username in HTML-coloured text, then the post title,
 * then the date. The background is tinted by whether the notification is seen. bindData also
 * stores a compound key string. The click listener set once in init hands that key to ListActivity
 * with the fixed mode tag "noti_blog".
 */
package com.zaldato.portal.viewholder

import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaldato.portal.R
import com.zaldato.portal.activity.ListActivity
import com.zaldato.portal.data.vos.NotificationBlogVO

class NotificationBlogListViewHolder(view: View) :
    BaseViewHolder<NotificationBlogVO>(view) {
    /*
    * Initializing Views
    * */
    val view: View = view
    /**
     * Holds classpk and messageid joined by '#'. For example, classpk 42 and messageid 7 give
     * "42#7". It stays empty until the first bind.
     */
    private var data: String = ""
    private lateinit var title : String

    override fun bindData(data: NotificationBlogVO) {
        // myaPostTitle is preferred when it is non-empty; an empty one falls back to engPostTitle.
        title = if(data.myaPostTitle.length>0) data.myaPostTitle else data.engPostTitle
        this.data = data.classpk.toString()+"#"+data.messageid
        val str = "<font color='#0C426F'>${data.username}</font>"
        view.findViewById<TextView>(R.id.tv_body).text = Html.fromHtml("$str comment on $title")
        view.findViewById<TextView>(R.id.tv_date).text = data.createdate
        // The match is case-sensitive. Only the exact string "SEEN" gives a white background, and
        // every other status uses the unread colour.
        if (data.visibleStatus == "SEEN"){
            view.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorWhite)
        }else{
            view.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.noti_comment_color)
        }
    }

    init {

        /*
        * Handling Click Events
        *
        * */
        itemView.setOnClickListener {

            // Reads the key stored by the latest bindData, so the opened list matches the row's
            // current item.
            itemView.context.startActivity(
                ListActivity.newIntent(
                    itemView.context,
                    itemView.context.getString(R.string.blogs_discussion),
                    itemView.context.getString(R.string.blogs),
                    data,
                    "noti_blog"
                )
            )


        }

    }
}
