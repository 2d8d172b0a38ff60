/*
 * Renders one reply in a list and applies like and dislike taps to it on the spot. bindData stores
 * the reply in vo and fills the name, date, HTML body, both counters and the two thumb icons. The
 * init listeners then call like or unlike, which report the tap to the ReplyListActivity delegate
 * with the row position and then update vo, the counters and the icons locally.
 */
package com.zaldato.portal.viewholder

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.activity.ReplyListActivity
import com.zaldato.portal.data.vos.ReplyVO
import com.zaldato.portal.utils.isGuest

// checklike: "0.0" = no action, "1.0" = liked, "2.0" = disliked
class ReplyListViewHolder(val view: View,val mDelegate : ReplyListActivity): BaseViewHolder<ReplyVO>(view) {
    /**
     * Set by bindData. A tap before the first bind would throw, because the lateinit property is
     * not yet initialised.
     */
    private lateinit var vo : ReplyVO

    /**
     * Each counter shares its icon's action, so both the like pair and the dislike pair call the
     * same method; when isGuest is true, nothing happens.
     */
    init {
        view.findViewById<TextView>(R.id.tv_like_count).setOnClickListener {
            if (!isGuest())
            {
                like()
            }

        }
        view.findViewById<ImageView>(R.id.iv_like).setOnClickListener {
            if (!isGuest())
            {
                like()
            }

        }
        view.findViewById<ImageView>(R.id.iv_unlike).setOnClickListener {
            if (!isGuest())
            {
                unlike()
            }

        }
        view.findViewById<TextView>(R.id.tv_unlike_count).setOnClickListener {
            if (!isGuest())
            {
                unlike()
            }

        }

        // The more button skips the guest check. bindData shows it only when editPermission is
        // "Yes".
        view.findViewById<ImageView>(R.id.iv_more).setOnClickListener {
            mDelegate.onTapMore(adapterPosition,vo)
        }
    }

    /**
     * The delegate is told first. Then a disliked or neutral reply becomes liked, and a liked one
     * returns to neutral. Any other checklike value gets only the delegate call.
     */
    private fun like()
    {
        mDelegate.onTapLike(adapterPosition,vo)
        when(vo.checklike)
        {
            "2.0" ->{
                //change to like
                vo.checklike = "1.0"
                // Counts come from the displayed text rather than vo. For example, a shown "4"
                // like and "2" dislike become likecount 5 and dislikecount 1, matching the text
                // written below.
                vo.likecount = view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt() + 1
                vo.dislikecount = view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt()-1

                view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_blue)
                // The text still holds the old value here, so it also ends one higher. This must
                // follow the vo assignments, or vo would count the change twice.
                view.findViewById<TextView>(R.id.tv_like_count).text = (view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt()+1).toString()

                view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_black)
                view.findViewById<TextView>(R.id.tv_unlike_count).text = (view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt()-1).toString()

            }
            "0.0" ->{
                //change to like
                vo.checklike = "1.0"
                vo.likecount = view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt()+1

                view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_blue)
                view.findViewById<TextView>(R.id.tv_like_count).text = (view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt()+1).toString()
            }
            "1.0" ->{
                //remove like
                vo.checklike = "0.0"
                // Removing a like lowers the like counter by one, so "5" becomes 4. The dislike
                // side is left untouched.
                vo.likecount = view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt()-1

                view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_black)
                view.findViewById<TextView>(R.id.tv_like_count).text = (view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt()-1).toString()
            }
        }
    }
    /**
     * Mirrors like for the dislike button. After the delegate is notified, a neutral or liked
     * reply becomes disliked, and a disliked one returns to neutral.
     */
    private fun unlike()
    {
        mDelegate.onTapUnlike(adapterPosition,vo)
        when(vo.checklike)
        {
            "0.0" ->{
                vo.checklike = "2.0"
                vo.dislikecount = view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt() +1

                view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_blue)
                view.findViewById<TextView>(R.id.tv_unlike_count).text  = (view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt()+1).toString()
            }
            "1.0"->{
                // Switching sides moves one vote. With "3" likes and "1" dislike shown, vo gets
                // dislikecount 2 and likecount 2.
                vo.checklike = "2.0"
                vo.dislikecount = view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt()+1
                vo.likecount = view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt()-1

                view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_black)
                view.findViewById<TextView>(R.id.tv_like_count).text  =(view.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt()-1).toString()

                view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_blue)
                view.findViewById<TextView>(R.id.tv_unlike_count).text = (view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt()+1).toString()


            }
            "2.0" ->{
                vo.checklike = "0.0"

                // Withdrawing a dislike touches only the dislike counter and icon.
                vo.dislikecount = view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt() - 1

                view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_black)
                view.findViewById<TextView>(R.id.tv_unlike_count).text  =  (view.findViewById<TextView>(R.id.tv_unlike_count).text.toString().toInt() - 1).toString()
            }
        }
    }
    /**
     * Replaces vo, so later taps act on this reply.
     */
    override fun bindData(data: ReplyVO) {
        vo = data

        view.findViewById<TextView>(R.id.tv_name).text = data.username
        view.findViewById<TextView>(R.id.tv_date_time).text = data.createdate
        // The body is parsed as HTML, so its markup is shown styled rather than as raw tags.
        view.findViewById<TextView>(R.id.tv_body).text =  Html.fromHtml(data.body)
        view.findViewById<TextView>(R.id.tv_like_count).text = data.likecount.toString()
        view.findViewById<TextView>(R.id.tv_unlike_count).text = data.dislikecount.toString()

        if (data.editPermission == "Yes")
        {
            view.findViewById<ImageView>(R.id.iv_more).visibility = View.VISIBLE
        }
        else
        {
            view.findViewById<ImageView>(R.id.iv_more).visibility = View.GONE
        }


        // Icons are reset from checklike on every bind, so a reused row drops the previous reply's
        // highlight. Any other value leaves the icons unchanged.
        when(data.checklike)
        {
            "1.0" ->{
                view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_blue)
                view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_black)
            }
            "0.0" ->{
                view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_black)
                view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_black)
            }
            "2.0" -> {
                view.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_black)
                view.findViewById<ImageView>(R.id.iv_unlike).setImageResource(R.drawable.unlike_blue)
            }
        }
    }
}
