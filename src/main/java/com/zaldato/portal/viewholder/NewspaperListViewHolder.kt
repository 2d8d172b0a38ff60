/*
 * Shows a NewspaperVO row whose values are prefixed with ": ", taking the English or Myanmar
 * fields by the global LANGUAGE. It keeps the download link for the same language so that the two
 * click handlers set up in init can use it. Tapping the row asks the system to open that link as a
 * PDF through a chooser. The download button sends a plain view intent for the same link.
 */
package com.zaldato.portal.viewholder

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.NewspaperVO
import com.zaldato.portal.utils.LANGUAGE

class NewspaperListViewHolder(val view: View) : BaseViewHolder<NewspaperVO>(view) {
    private lateinit var vo: NewspaperVO
    /**
     * Starts as "" and is replaced on every bind. The handlers read it at click time, so they
     * always use the link of the row currently bound.
     */
    private var downloadLink: String = ""

    override fun bindData(data: NewspaperVO) {
        vo = data
        // The publication date has a single value for both languages, so it is set before the
        // language branch.
        view.findViewById<TextView>(R.id.tv_date_value).apply { text = ": " + data.publicationDate }
        // Unlike the news rows, there is no fallback here: an empty English field shows as just ":
        // ".
        if (LANGUAGE == "en") {
            downloadLink = data.engDownloadLink
            Glide.with(itemView.context).load(data.engImageUrl)
                .into(view.findViewById<ImageView>(R.id.iv_image))
            view.findViewById<TextView>(R.id.tv_title).apply { text = data.engTitle }
            view.findViewById<TextView>(R.id.tv_publisher_value)
                .apply { text = ": " + data.engPblisher }
            view.findViewById<TextView>(R.id.tv_page_value).apply { text = ": " + data.engPage }
            view.findViewById<TextView>(R.id.tv_language_value)
                .apply { text = ": " + data.engLanguage }
        } else {
            downloadLink = data.myanamrDownloadLink
            Glide.with(itemView.context).load(data.myanamrImageUrl)
                .into(view.findViewById<ImageView>(R.id.iv_image))
            view.findViewById<TextView>(R.id.tv_title).apply { text = data.mynamrTitle }
            view.findViewById<TextView>(R.id.tv_publisher_value)
                .apply { text = ": " + data.myanmarPublisher }
            view.findViewById<TextView>(R.id.tv_page_value).apply { text = ": " + data.myaPage }
            view.findViewById<TextView>(R.id.tv_language_value)
                .apply { text = ": " + data.myaLanguage }
        }

    }

    init {
        itemView.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // Giving the MIME type explicitly offers PDF-capable apps for the link whatever its
            // extension. The chooser appears on every tap instead of using a remembered default.
            intent.setDataAndType(Uri.parse(downloadLink), "application/pdf")
            val chooser: Intent = Intent.createChooser(intent, "Open Report")
            itemView.context.startActivity(chooser)
        }

        view.findViewById<ImageView>(R.id.btn_download).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // No type is set, so the handler is picked from the URI alone.
            intent.setData(Uri.parse(downloadLink))
            itemView.context.startActivity(intent)
        }
    }
}
