/*
 * Shows one service in a list row, choosing its title, department and body by the global LANGUAGE.
 * The fields `vo`, `body` and `dept_title` are saved in `bindData` for the click listeners, which
 * are created once in `init`. Tapping the row tells the fragment, copies the item's values into
 * shared globals and opens `DetailWebViewActivity`. The share icon sends the item's `shareLink` as
 * plain text. `bindData` must run before any tap, because the lateinit fields are read in the
 * listeners.
 */
package com.zaldato.portal.viewholder

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zaldato.portal.R
import com.zaldato.portal.activity.DetailWebViewActivity
import com.zaldato.portal.data.vos.ServiceVO
import com.zaldato.portal.fragment.ServiceListFragment
import com.zaldato.portal.utils.ACTION_RATING
import com.zaldato.portal.utils.CLASS_NAME_ID
import com.zaldato.portal.utils.CLASS_PK
import com.zaldato.portal.utils.CONTENT
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.RATING
import com.zaldato.portal.utils.RATING_POSITION

class ServiceListViewHolder(val view: View, val from: String, val mDelegate:ServiceListFragment) :
    BaseViewHolder<ServiceVO>(view) {

    init {
        itemView.setOnClickListener {
            mDelegate.onTapItem(adapterPosition, vo)
            Log.d("test_data","language = "+LANGUAGE)
            Log.d("test_data","serviceViewHolder = "+itemView.context.getString(R.string.services))
            Log.d("test_data","body in viewholder = "+body)
            // The globals are set again on each tap so they hold the tapped row's values. Without
            // this, `CONTENT` would still hold the body of whichever row `bindData` handled last.
            // `ACTION_RATING` is reset to false on every tap.
            CONTENT = body
            CLASS_PK = vo.pKString
            CLASS_NAME_ID = vo.classNameString
            RATING = vo.userRating
            RATING_POSITION = adapterPosition
            ACTION_RATING = false
            // The title is read back from the TextView, so it is the title chosen by language. The
            // content argument is always `engContent`. The body chosen by language is passed only
            // through `CONTENT`.
            itemView.context.startActivity(
                DetailWebViewActivity.newIntent(
                    itemView.context,
                    itemView.context.getString(R.string.services),
                    view.findViewById<TextView>(R.id.tv_title).text.toString(),
                    vo.engContent,
                    "",
                    vo.displaydate,
                    dept_title,
                    "",
                    vo.shareLink,
                    ""
                )
            )
        }
        // Sends the share link through a system chooser, so the user picks which app receives it.
        view.findViewById<ImageView>(R.id.iv_share_service).setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Services")
            shareIntent.putExtra(Intent.EXTRA_TEXT, vo.shareLink)
            ContextCompat.startActivity(
                view.context,
                Intent.createChooser(shareIntent, "Share via"),
                null
            )
        }
    }

    private lateinit var vo:ServiceVO

    override fun bindData(data: ServiceVO) {
        vo = data
        view.findViewById<RatingBar>(R.id.rating).rating = data.rating
        // Title and body fall back to the other language when the preferred one is empty. For
        // example, with LANGUAGE "en", an empty `engTitle` and a `mynamrTitle` of "X", the row
        // shows "X". The department title has no fallback.
        if (LANGUAGE == "en") {
            view.findViewById<TextView>(R.id.tv_title).text =
                if (data.engTitle.isNotEmpty()) data.engTitle else data.mynamrTitle
            view.findViewById<TextView>(R.id.tv_group).text = data.engDepartmentTitle
            body = if (data.engContent.isNotEmpty()) data.engContent else data.myanmarContent
            CONTENT = body
            dept_title = data.engDepartmentTitle
        } else {
            view.findViewById<TextView>(R.id.tv_title).text =
                if (data.mynamrTitle.isNotEmpty()) data.mynamrTitle else data.engTitle
            view.findViewById<TextView>(R.id.tv_group).text = data.myanmarDepartmentTitle
            body = if (data.myanmarContent.isNotEmpty()) data.myanmarContent else data.engContent
            CONTENT = body
            dept_title = data.myanmarDepartmentTitle
        }
    }

    /**
     * These are filled only by `bindData` and are read later in the tap listener.
     */
    private lateinit var body:String
    private lateinit var dept_title:String
}
