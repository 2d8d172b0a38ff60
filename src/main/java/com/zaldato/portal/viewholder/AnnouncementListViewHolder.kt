/*
 * Binds one announcement row in the selected language and, on tap, records it in the Realm
 * recent-items table before opening a detail screen. bindData must run before any click, because
 * both click handlers read the lateinit vo and the language-specific strings it sets. A tap first
 * removes an older entry with the same Myanmar title, then inserts a fresh one with the next id.
 * Re-opening an item therefore moves it to the newest id instead of duplicating it. The body
 * reaches the detail screen through the shared CONTENT global.
 */
package com.zaldato.portal.viewholder

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zaldato.portal.R
import com.zaldato.portal.activity.DetailWebViewActivity
import com.zaldato.portal.data.vos.AnnouncementVO
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.utils.CONTENT
import com.zaldato.portal.utils.LANGUAGE
import io.realm.Realm

class AnnouncementListViewHolder(val view: View, val path: String) : BaseViewHolder<AnnouncementVO>(view){
    /**
     * Set by bindData, so the share and row click handlers always act on the item most recently
     * bound to this holder.
     */
    private lateinit var vo : AnnouncementVO
    private lateinit var departTitle: String
    private lateinit var location: String
    private lateinit var body : String
    init {
        // Shares only the item's share link, as plain text, through the system chooser.
        view.findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            val message = Intent(Intent.ACTION_SEND)
            message.type = "text/plain"
            message.putExtra(Intent.EXTRA_SUBJECT, "Announcement")
            message.putExtra(Intent.EXTRA_TEXT, vo.shareLink)
            ContextCompat.startActivity(view.context, Intent.createChooser(message, "Share via"), null)
        }
        itemView.setOnClickListener{
            Realm.init(this.itemView.context)
            val realm = Realm.getDefaultInstance()
            // Remove an existing recent entry with the same title before re-adding it
            val deleteRealmModel = realm.where(RecentRealm::class.java).findAll()?.where()?.equalTo("mmTitle",vo.mynamrTitle)?.findFirst()
            if(deleteRealmModel!=null){
                // Opens a transaction only if none is already open, then commits the single
                // delete.
                if(!realm.isInTransaction)realm.beginTransaction()
                deleteRealmModel?.deleteFromRealm()
                realm.commitTransaction()
            }

            // New ids continue from the current maximum: with ids up to 7 stored the new row gets
            // 8, and an empty table gives null, so the first row gets 1.
            var currentIdNum: Number? = realm.where(RecentRealm::class.java).max("id")
            var nextId: Int
            if (currentIdNum == null) {
                nextId = 1
            } else {
                nextId = currentIdNum!!.toInt() + 1
            }
            Log.d("test_data","id = "+nextId)
            realm.executeTransaction {

                Log.d("test_data","content1 = "+vo.engContent)
                // createObject receives nextId as the primary key value of the new row.
                val recentRealm: RecentRealm = it.createObject(RecentRealm::class.java,nextId)
                recentRealm.type = "Announcements"
                recentRealm.engTitle = vo.engTitle
                recentRealm.mmTitle = vo.mynamrTitle
                recentRealm.engDepartmentName = vo.engDepartmentTitle
                recentRealm.mmDepartmentName = vo.myanmarDepartmentTitle
                recentRealm.engContent = vo.engContent
                recentRealm.mmContent = vo.myanmarContent
                recentRealm.date = vo.displaydate
                recentRealm.engLocation = vo.engLocation
                recentRealm.mmLocation = vo.myanmarLocation
                recentRealm.shareLink = vo.shareLink
                recentRealm.engImage = vo.imageUrl
                // Both image fields get the same imageUrl, because the item carries one image URL
                // for both languages.
                recentRealm.mmImage = vo.imageUrl
            }
            realm.close()
            CONTENT = body
            // The title is read back from the displayed TextView, so it is the language-chosen
            // title from bindData, including its fallback.
            itemView.context.startActivity(DetailWebViewActivity.newIntent(
                itemView.context,itemView.context.getString(R.string.announcements),view.findViewById<TextView>(R.id.tv_title).text.toString(),vo.imageUrl, "",vo.displaydate,departTitle,location,vo.shareLink,vo.pdfLink))
        }
    }

    override fun bindData(data: AnnouncementVO) {
        vo = data
        Log.d("PDFLINKANNOUNCEMENT", "bindData: ${vo.pdfLink}")
        // Any LANGUAGE other than "en" takes the Myanmar branch. In each branch an empty title
        // falls back to the other language's title, while department, location and body do not.
        if(LANGUAGE=="en"){
            view.findViewById<TextView>(R.id.tv_title).text = if(data.engTitle.isNotEmpty()) data.engTitle else data.mynamrTitle
            view.findViewById<TextView>(R.id.tv_date).text = data.engDepartmentTitle +" / "+data.displaydate
            departTitle = data.engDepartmentTitle
            location = data.engLocation
            body = data.engContent
        }else{
            view.findViewById<TextView>(R.id.tv_title).text = if(data.mynamrTitle.isNotEmpty()) data.mynamrTitle else data.engTitle
            CONTENT = data.myanmarContent
            view.findViewById<TextView>(R.id.tv_date).text = data.myanmarDepartmentTitle +" / "+data.displaydate
            departTitle = data.myanmarDepartmentTitle
            location = data.myanmarLocation
            body = data.myanmarContent
        }
    }
}
