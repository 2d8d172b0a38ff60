/*
 * Binds one blog row in the selected language, shows its comment count, and sends comment taps
 * back to the owning BlogListFragment. bindData stores the item and the title, department and body
 * that the click handlers later read, so it must run before any tap. A row tap puts the body into
 * the shared CONTENT global and opens the detail screen with the other fields passed through the
 * intent.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.activity.DetailWebViewActivity
import com.zaldato.portal.data.vos.BlogVO
import com.zaldato.portal.fragment.BlogListFragment
import com.zaldato.portal.utils.CONTENT
import com.zaldato.portal.utils.LANGUAGE

class BlogListViewHolder(val view: View, val mDelegate : BlogListFragment ) : BaseViewHolder<BlogVO>(view) {
    private lateinit var vo : BlogVO
    private lateinit var departmentTitle: String
    private lateinit var body : String
    private lateinit var title : String
    init {
        // The comment icon, label and count all route to the same delegate call, with the holder's
        // current adapter position and item.
        view.findViewById<ImageView>(R.id.iv_comment).setOnClickListener{mDelegate.onTapCommentItem(adapterPosition,vo)}
        view.findViewById<TextView>(R.id.tv_comment).setOnClickListener{mDelegate.onTapCommentItem(adapterPosition,vo)}
        view.findViewById<TextView>(R.id.tv_comment_count).setOnClickListener{
            mDelegate.onTapCommentItem(adapterPosition,vo)
        }
        itemView.setOnClickListener{
            // This is reassigned at click time because bindData also writes CONTENT, which leaves
            // the global holding the last bound row's text; this line makes it match the tapped
            // row.
            CONTENT = body
            itemView.context.startActivity(DetailWebViewActivity.newIntent(itemView.context,itemView.context.getString(R.string.blogs),title,"","",vo.displaydate,
                departmentTitle,"",vo.shareLink,vo))
        }
    }
    override fun bindData(data: BlogVO) {
        vo = data
        // The count is the size of the item's messageList: three messages show "3".
        view.findViewById<TextView>(R.id.tv_comment_count).text = data.messageList.size.toString()
        if(LANGUAGE=="en") {
            view.findViewById<TextView>(R.id.tv_title).text = if(data.engTitle.isNotEmpty()) data.engTitle else data.mynamrTitle
            view.findViewById<TextView>(R.id.tv_agency).text= data.engDepartmentTitle + " / "+ data.displaydate
            // Like the title, the body falls back to the other language when empty, so an English
            // reader gets Myanmar content instead of an empty body.
            body = if(data.engContent.isNotEmpty()) data.engContent else data.myanmarContent
            CONTENT = body
            departmentTitle = data.engDepartmentTitle
            title = if(data.engTitle.isNotEmpty()) data.engTitle else data.mynamrTitle
        }else{
            view.findViewById<TextView>(R.id.tv_title).text = if(data.mynamrTitle.isNotEmpty()) data.mynamrTitle else data.engTitle
            view.findViewById<TextView>(R.id.tv_agency).text = data.myanmarDepartmentTitle + " / "+ data.displaydate
            body = if(data.myanmarContent.isNotEmpty()) data.myanmarContent else data.engContent
            CONTENT = body
            departmentTitle = data.myanmarDepartmentTitle
            title = if(data.mynamrTitle.isNotEmpty()) data.mynamrTitle else data.engTitle
        }
    }
}
