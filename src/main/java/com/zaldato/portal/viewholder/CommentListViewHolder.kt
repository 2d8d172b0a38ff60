/*
 * Shows one comment row and keeps its like and dislike state in step with taps. bindData stores
 * the MessageVO and paints the name, date, HTML body, counts and icons. The click listeners set up
 * once in init send taps to like(), unlike() or straight to the CommentListActivity delegate.
 * like() and unlike() first report the tap to the delegate, then change the same MessageVO object
 * and the visible counts in place, so a later rebind of that object shows the new state. The
 * checklike strings work as a state: "1.0" draws the blue like icon, "2.0" the blue unlike icon,
 * and "0.0" leaves both black.
 */
package com.zaldato.portal.viewholder

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.CommentListActivity
import com.zaldato.portal.data.vos.MessageVO
import com.zaldato.portal.utils.isGuest

class CommentListViewHolder(val view: View, val mDelegate: CommentListActivity) :
    BaseViewHolder<MessageVO>(view) {

    /**
     * Set only by bindData and changed in place by like() and unlike(); any tap before the first
     * bind throws UninitializedPropertyAccessException.
     */
    private lateinit var messageVO: MessageVO

    /**
     * Listeners are attached once per holder rather than per bind, so they act on whatever
     * messageVO the latest bindData stored and on the current adapterPosition. Each icon shares
     * its handler with its count text, so tapping either one does the same thing.
     */
    init {
        view.findViewById<ImageView>(R.id.iv_like).setOnClickListener {
            like()
        }
        view.findViewById<TextView>(R.id.tv_like_count).setOnClickListener {
            like()
        }
        view.findViewById<ImageView>(R.id.iv_unlike).setOnClickListener {
            unlike()
        }
        view.findViewById<TextView>(R.id.tv_unlike_count).setOnClickListener {
            unlike()
        }
        view.findViewById<ImageView>(R.id.iv_more).setOnClickListener {
            mDelegate.onTapMore(adapterPosition, messageVO)
        }
        view.findViewById<ImageView>(R.id.iv_reply).setOnClickListener {
            mDelegate.onTapReply(adapterPosition, messageVO)
        }
        view.findViewById<TextView>(R.id.tv_reply).setOnClickListener {
            mDelegate.onTapReply(adapterPosition, messageVO)
        }
    }

    /**
     * Does nothing for a guest. Otherwise the delegate is told first, while checklike still holds
     * the old value, and then the state moves: "2.0" and "0.0" go to "1.0", and "1.0" goes back to
     * "0.0". Example: "2.0" with 3 likes and 5 dislikes shown becomes "1.0" with 4 and 4.
     */
    private fun like() {
        if (!isGuest()) {
            mDelegate.onTapLike(adapterPosition, messageVO)
            // There is no else branch, so any other checklike value leaves the model and the views
            // untouched after the delegate call.
            when (messageVO.checklike) {

                "2.0" -> {
                    messageVO.checklike = "1.0"
                    // New counts are parsed from the displayed text, which must be an integer.
                    // They are computed before the TextViews are rewritten, so model and view both
                    // start from the same old number.
                    messageVO.likecount = view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt() + 1
                    messageVO.dislikecount = view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt() - 1
                    view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_blue)
                    view.findViewById<TextView>(R.id.tv_like_count).text = (view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt() + 1).toString()
                    view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_black)
                    view.findViewById<TextView>(R.id.tv_unlike_count).text = (view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt() - 1).toString()

                }
                "1.0" -> {
                    messageVO.checklike = "0.0"

                    messageVO.likecount = view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt() - 1
                    view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_black)
                    view.findViewById<TextView>(R.id.tv_like_count).text = (view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt() - 1).toString()
                }
                "0.0" -> {
                    messageVO.checklike = "1.0"

                    messageVO.likecount = view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt() + 1
                    view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_blue)
                    view.findViewById<TextView>(R.id.tv_like_count).text =
                        (view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt() + 1).toString()

                }
            }
        }
    }

    /**
     * Mirrors like(): guests are ignored and the delegate hears first. Then "2.0" returns to
     * "0.0", while "1.0" and "0.0" go to "2.0". Example: "1.0" with 4 likes and 2 dislikes becomes
     * "2.0" with 3 and 3.
     */
    private fun unlike() {
        if (!isGuest()) {
            mDelegate.onTapUnlike(adapterPosition, messageVO)
            when (messageVO.checklike) {
                "2.0" -> {
                    messageVO.checklike = "0.0"
                    messageVO.dislikecount = view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt() - 1
                    view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_black)
                    view.findViewById<TextView>(R.id.tv_unlike_count).text = (view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt() - 1).toString()
                }
                "1.0" -> {
                    messageVO.checklike = "2.0"
                    messageVO.dislikecount = view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt() + 1
                    messageVO.likecount = view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt() - 1
                    view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_black)
                    view.findViewById<TextView>(R.id.tv_like_count).text = (view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt() - 1).toString()
                    view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_blue)
                    view.findViewById<TextView>(R.id.tv_unlike_count).text =
                        (view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt() + 1).toString()
                }
                "0.0" -> {
                    messageVO.checklike = "2.0"
                    messageVO.dislikecount = view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt() + 1
                    view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_blue)
                    view.findViewById<TextView>(R.id.tv_unlike_count).text =
                        (view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt() + 1).toString()
                }
            }
        }
    }

    /**
     * Stores the item for the click handlers and redraws every field from it, because a recycled
     * holder still shows the previous row. The profile image is always the same local drawable.
     */
    override fun bindData(data: MessageVO) {
        messageVO = data
        Glide.with(itemView.context)
            .load(R.drawable.ic_account_circle_primary_24dp)
            .into(view.findViewById<ImageView>(R.id.iv_profile))
        view.findViewById<TextView>(R.id.tv_name).text = data.username
        view.findViewById<TextView>(R.id.tv_date_time).text = data.createdate
        // The body is parsed as HTML, so tags in it are rendered instead of shown as text.
        view.findViewById<TextView>(R.id.tv_body).text = Html.fromHtml(data.body)
        view.findViewById<TextView>(R.id.tv_like_count).text = data.likecount.toString()
        view.findViewById<TextView>(R.id.tv_unlike_count).text = data.dislikecount.toString()

        // Only the exact string "Yes" shows the more button. Any other value hides it and removes
        // it from the layout.
        if (data.editPermission == "Yes") {
            view.findViewById<ImageView>(R.id.iv_more).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(R.id.iv_more).visibility = View.GONE
        }

        // As in the tap handlers, there is no else branch: an unknown checklike value keeps
        // whichever icons the views already had.
        when (data.checklike) {
            "2.0" -> {
                view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_black)
                view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_blue)
            }
            "1.0" -> {
                view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_blue)
                view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_black)
            }
            "0.0" -> {
                view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_black)
                view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_black)
            }
        }
    }
}
