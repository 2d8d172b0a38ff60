/*
 * Binds one news item into a list row and handles its share and open actions. bindData caches the
 * item in vo and picks the title, department and location for the language from getLanguage, using
 * the other language's title when the chosen one is empty. The share icon sends vo.shareLink
 * through a chooser. A tap on the row notifies the HomeFragment delegate, stores the chosen body
 * in the shared CONTENT value and opens DetailWebViewActivity. Both listeners read vo, so bindData
 * must run before either can fire.
 */
package com.zaldato.portal.viewholder

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.DetailWebViewActivity
import com.zaldato.portal.data.vos.NewsVO
import com.zaldato.portal.fragment.HomeFragment
import com.zaldato.portal.utils.CONTENT
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.getLanguage
import java.text.SimpleDateFormat

class LatestNewsListViewHolder(val view: View, val mDelegate: HomeFragment) : BaseViewHolder<NewsVO>(view) {
    /**
     * Set only by bindData, so reading it in a listener before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vo: NewsVO
    private var  departTitle= "";
    private var location = "";
    private var title = ""
    private var content = ""

    override fun bindData(data: NewsVO) {
        vo = data;
        Log.d("test_error","lan in bindData = $LANGUAGE")
        Glide.with(itemView.context).load(data.imageUrl).into(view.findViewById<ImageView>(R.id.iv_latest_news))
        if (getLanguage(itemView.context).equals("en")){
            // A zero-length engTitle falls back to mynamrTitle, and the Myanmar branch below
            // mirrors this the other way round.
            view.findViewById<TextView>(R.id.tv_title).text = if (data.engTitle.length > 0)data.engTitle else data.mynamrTitle
            departTitle = data.engDepartmentTitle;
            location = data.engLocation;

        }else{
            view.findViewById<TextView>(R.id.tv_title).text = if (data.mynamrTitle.length > 0)data.mynamrTitle else data.engTitle
            departTitle = data.myanmarDepartmentTitle;
            location = data.myanmarLocation;

        }

        view.findViewById<TextView>(R.id.tv_date).text = data.displaydate
    }
    init {

        view.findViewById<ImageView>(R.id.iv_share_news).setOnClickListener {
            var intent = Intent(Intent.ACTION_SEND);
            intent.type = "text/plain";
            intent.putExtra(Intent.EXTRA_SUBJECT, "Latest News");
            intent.putExtra(Intent.EXTRA_TEXT, vo.shareLink);
            Log.d("test_link","link = ${vo.shareLink}");

            ContextCompat.startActivity(view.context, Intent.createChooser(intent, "Share via"),null);
        }
        itemView.setOnClickListener {

            // The delegate is told first, with the adapter position and item, before the detail
            // screen starts.
            mDelegate.onTapItem(adapterPosition,vo);

            // The language is read again at click time, so department, location and CONTENT follow
            // the current setting rather than the one used at bind time. The body falls back to
            // the other language when the chosen one is empty.
            if (getLanguage(itemView.context).equals("en")){

                departTitle = vo.engDepartmentTitle;
                location = vo.engLocation;
                CONTENT = if (vo.engContent.length > 0)vo.engContent else vo.myanmarContent;
            }else{

                location = vo.myanmarLocation;
                departTitle = vo.myanmarDepartmentTitle;
                CONTENT = if (vo.myanmarContent.length > 0)vo.myanmarContent else vo.engContent;


            }
            Log.d("test_final","lan in click = ${getLanguage(itemView.context)}")
            Log.d("test_data","body in == ${CONTENT}");
            Log.d("test_data","body in == ${vo.myanmarContent}");
            Log.d("test_error","from in viewholder = ${itemView.context.getString(R.string.latest_news)}  *** $LANGUAGE")
            // The title is taken from the on-screen TextView, so it carries the fallback bindData
            // chose. Two of the arguments are passed as empty strings.
            itemView.context.startActivity(
                DetailWebViewActivity.newIntent(itemView.context, itemView.context.getString(
                R.string.latest_news), view.findViewById<TextView>(R.id.tv_title).text.toString(),vo.imageUrl,"",vo.displaydate
                    ,departTitle,location,vo.shareLink, "")
            )
        }
    }
    private fun getDate(timeStamp: Long): String {
        val sdf = SimpleDateFormat("MMM dd,yyyy")
        return sdf.format(timeStamp)
    }
}
