/*
 * Binds a document item to a list row and opens, downloads or shares its link. bindData takes the
 * image, title, publisher, language and link from the English fields when LANGUAGE is "en" and
 * from the Myanmar fields otherwise. Each value falls back to the other language when the
 * preferred one is empty, or null for the links. The chosen link is kept in downloadLink, which
 * all three tap handlers built in init read when tapped. A row tap also reports the item to the
 * fragment's onTapItem before offering PDF viewers.
 */
package com.zaldato.portal.viewholder

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.DocumentVO
import com.zaldato.portal.fragment.DocumentListFragment
import com.zaldato.portal.utils.LANGUAGE

class DocumentListViewHolder(val view: View,val mDelegate: DocumentListFragment) : BaseViewHolder<DocumentVO>(view) {

    private lateinit var vo: DocumentVO
    /**
     * Starts empty and is replaced on each bind with whichever link bindData chose for the current
     * language.
     */
    private var downloadLink = ""

    init {
        // Notifies the delegate first, then asks the system for a chooser of apps that accept the
        // link as application/pdf.
        itemView.setOnClickListener {
            mDelegate.onTapItem(adapterPosition,vo)

            val pdfOpenintent = Intent(Intent.ACTION_VIEW)
            pdfOpenintent.setDataAndType(Uri.parse(downloadLink), "application/pdf")
            val intent = Intent.createChooser(pdfOpenintent, "Open Report")
            itemView.context.startActivity(intent)
        }

        // Shares the link itself as plain text, not the file it points to.
        view.findViewById<ImageView>(R.id.iv_share_documents).setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "Documents")
                putExtra(Intent.EXTRA_TEXT, downloadLink)
            }
            val shareIntent = Intent.createChooser(sendIntent, "Share via")
            ContextCompat.startActivity(view.context, shareIntent, null)
        }

        // No MIME type is set here, so the handling app is chosen from the URI alone.
        view.findViewById<ImageView>(R.id.iv_download).setOnClickListener {
            val downloadIntent = Intent(Intent.ACTION_VIEW)
            downloadIntent.data = Uri.parse(downloadLink)
            itemView.context.startActivity(downloadIntent)
        }
    }
    override fun bindData(data: DocumentVO) {
        vo = data
        // The date and page are shown with a leading ": " in both languages.
        view.findViewById<TextView>(R.id.tv_date_value).text = ": " + data.publicationDate
        view.findViewById<TextView>(R.id.tv_page_value).text = ": " + data.page

        if (LANGUAGE == "en") {
            Glide.with(itemView.context)
                .load(data.engImageUrl)
                .into(view.findViewById<ImageView>(R.id.iv_image))
            view.findViewById<TextView>(R.id.tv_title).text = if (data.engTitle.length > 0) data.engTitle else data.mynamrTitle
            view.findViewById<TextView>(R.id.tv_publisher_value).text = ": " + data.engPblisher
            // A null or empty English link is replaced by the Myanmar one.
            downloadLink = data.engDownloadLink.takeUnless { it.isNullOrEmpty() } ?: data.myanamrDownloadLink
            // Like the link, language falls back when the value is empty.
            val language = if (data.engLanguage.length > 0) data.engLanguage else data.myaLanguage
            view.findViewById<TextView>(R.id.tv_language_value).text = ": ${language}"
        } else {
            // Only a null Myanmar image URL falls back to the English one. An empty string is
            // still passed to Glide.
            if(data.myanamrImageUrl == null) {
                Glide.with(itemView.context)
                    .load(data.engImageUrl)
                    .into(view.findViewById<ImageView>(R.id.iv_image))
            } else {
                Glide.with(itemView.context)
                    .load(data.myanamrImageUrl)
                    .into(view.findViewById<ImageView>(R.id.iv_image))
            }

            Log.d("test_data", "document image ${vo.imageUrl}")
            // Title and language fall back when the preferred value is empty. For example, an
            // empty mynamrTitle shows engTitle.
            view.findViewById<TextView>(R.id.tv_title).text = if (data.mynamrTitle.length > 0) data.mynamrTitle else data.engTitle
            view.findViewById<TextView>(R.id.tv_publisher_value).text = ": " + data.myanmarPublisher
            downloadLink = data.myanamrDownloadLink.takeUnless { it.isNullOrEmpty() } ?: data.engDownloadLink
            val language = if (data.myaLanguage.length > 0) data.myaLanguage else data.engLanguage
            view.findViewById<TextView>(R.id.tv_language_value).text = ": ${language}"
        }
    }
}
