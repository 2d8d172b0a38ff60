/*
 * Shows a comment notification row with its body, its date and a profile picture. Glide loads the
 * picture from a base URL plus the stored path and shows a default account icon if the load fails.
 * The background marks read versus unread items. The click listener set in init opens
 * CommentListActivity for the bound item, passing an empty message list.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.CommentListActivity
import com.zaldato.portal.data.vos.MessageVO
import com.zaldato.portal.data.vos.NotificationCommentListVO

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class NotificationCommentListViewHolder(view: View) :
    BaseViewHolder<NotificationCommentListVO>(view) {
    /*
    * Initializing Views
    * */
    val view: View = view
    /**
     * Set in bindData and read by the click listener, which needs the current item's classpk,
     * messageid and notiid.
     */
    private lateinit var data: NotificationCommentListVO

    override fun bindData(data: NotificationCommentListVO) {
        this.data = data
        view.findViewById<TextView>(R.id.tv_body).text = data.body
        view.findViewById<TextView>(R.id.tv_date).text = data.createdate
        // If the load fails, the error drawable is shown instead, so the row still shows an icon.
        Glide.with(itemView.context).load("https://media.example/"+data.profilepicture).error(
            R.drawable.ic_account_circle_primary_24dp).into(view.findViewById<CircleImageView>(R.id.iv_profile))
        // The read state comes from editPermission, compared with lowercase "seen"; any other
        // value uses the unread colour.
        if (data.editPermission == "seen"){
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

            // classpk is converted to a string and passed together with the "noti" tag and the
            // message and notification ids.
            itemView.context.startActivity(
                CommentListActivity.newIntent(
                    itemView.context,
                    ArrayList<MessageVO>(),
                    data.classpk.toString(),
                    "noti",
                    data.messageid,
                    data.notiid
                )
            )


        }

    }
}
