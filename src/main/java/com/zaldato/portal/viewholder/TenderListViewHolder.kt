/*
 * Binds one tender item to a list row, opens its link on tap and shares the link from the share
 * icon. A tap first reports the position and item to the fragment's onTapItem. It then checks
 * imageUrl: a PDF link goes to a chooser for an outside viewer, and any other link opens
 * CoronavirusDiseaseActivity with a breadcrumb title. Titles fall back to the other language when
 * the preferred one is empty, but agency names do not.
 */
package com.zaldato.portal.viewholder

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zaldato.portal.R
import com.zaldato.portal.activity.CoronavirusDiseaseActivity
import com.zaldato.portal.data.vos.TenderVO
import com.zaldato.portal.fragment.TenderListFragment
import com.zaldato.portal.utils.LANGUAGE

class TenderListViewHolder(val view: View, val mDelegate: TenderListFragment) :
    BaseViewHolder<TenderVO>(view) {

    /**
     * Set in bindData and read by both click listeners.
     */
    private lateinit var vo: TenderVO

    init {
        itemView.setOnClickListener {
            // The fragment is told about every tap, whatever kind of link the item has, before any
            // activity starts.
            mDelegate.onTapItem(adapterPosition, vo)
            Log.d("test_data", "vo = ${vo.imageUrl}")
            // This is a case-sensitive substring test anywhere in the URL. For example,
            // "x/file.pdf" and "x/a.pdf?v=1" both take the PDF branch, but "x/FILE.PDF" takes the
            // else branch.
            if (vo.imageUrl.contains(".pdf")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(vo.imageUrl), "application/pdf")
                // Wrapping the intent in a chooser makes the user pick a viewer each time instead
                // of using a saved default.
                val intent2 = Intent.createChooser(intent, "Open Report")
                itemView.context.startActivity(intent2)
            } else {
                // The title argument is built as the home string, " | ", then the tenders string.
                // The tenders string is also passed on its own, together with the URL.
                itemView.context.startActivity(
                    CoronavirusDiseaseActivity.newIntent(
                        itemView.context!!, itemView.context!!.getString(R.string.home) + " | "
                                + itemView.context!!.getString(R.string.tenders),
                        itemView.context.getString(R.string.tenders), vo.imageUrl
                    )
                )
            }

        }

        view.findViewById<ImageView>(R.id.iv_share_tenders).setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Tenders")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                vo.imageUrl
            )
            // The URL is shared as plain text through a chooser, with no extra start options.
            ContextCompat.startActivity(view.context, Intent.createChooser(intent, "Share via"), null)
        }

    }

    override fun bindData(data: TenderVO) {
        vo = data
        view.findViewById<TextView>(R.id.tv_close_date_value).text = data.displaydate

        if (LANGUAGE == "en") {
            // For example, with an empty engTitle, English mode shows mynamrTitle, so the row
            // never shows a blank title unless both are empty.
            view.findViewById<TextView>(R.id.tv_title).text = if (data.engTitle.isNotEmpty()) {
                data.engTitle
            } else {
                data.mynamrTitle
            }

            // The agency has no fallback and is shown blank if engDepartmentTitle is empty.
            view.findViewById<TextView>(R.id.tv_agency).text = data.engDepartmentTitle
        } else {
            view.findViewById<TextView>(R.id.tv_title).text = if (data.mynamrTitle.isNotEmpty()) {
                data.mynamrTitle
            } else {
                data.engTitle
            }
            view.findViewById<TextView>(R.id.tv_agency).text = data.myanmarDepartmentTitle
        }
    }
}
