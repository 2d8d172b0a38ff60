/*
 * Binds one tender item into a list row and routes taps on it. bindData keeps the item in vo and
 * sets the date, title and agency text for the language in LANGUAGE. The listeners are registered
 * once in init and read vo when they fire, so they follow whatever item the row was last bound to.
 * Tapping the row notifies the TenderNotificationActivity first and then opens the tender's URL.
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
import com.zaldato.portal.activity.TenderNotificationActivity
import com.zaldato.portal.data.vos.TenderVO
import com.zaldato.portal.utils.LANGUAGE

class NotificationTenderListViewHolder(val view: View, val mDelegate : TenderNotificationActivity) : BaseViewHolder<TenderVO>(view) {

    //logic
    private lateinit var vo: TenderVO

    init {

        itemView.setOnClickListener {
            // The delegate is told before any activity starts, and vo must already be bound or
            // this throws.
            mDelegate.onTapItem(adapterPosition, vo   )
            Log.d("test_data", "vo = " + vo.imageUrl)
            // A URL containing ".pdf" anywhere goes to an app chooser as application/pdf, and
            // every other URL opens in CoronavirusDiseaseActivity titled home | tenders.
            if (vo.imageUrl.contains(".pdf")){
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(vo.imageUrl), "application/pdf")
                val pdfIntent = Intent.createChooser(intent,"Open Report")
                itemView.context.startActivity(pdfIntent)
            }else{
            itemView.context.startActivity(
                CoronavirusDiseaseActivity.newIntent(
                    itemView.context, itemView.context.getString(R.string.home) + " | " + itemView.context.getString(R.string.tenders),
                    itemView.context.getString(R.string.tenders), vo.imageUrl)
            )}
        }

        itemView.findViewById<ImageView>(R.id.iv_share_tenders).setOnClickListener {

            // The shared text is only the URL, and the subject is fixed to "Tenders" whatever the
            // language.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "Tenders")
                putExtra(Intent.EXTRA_TEXT, vo.imageUrl)
            }
            ContextCompat.startActivity(view.context, Intent.createChooser(sendIntent, "Share via"), null)
        }

    }

    override fun bindData(data: TenderVO) {
        vo = data
        itemView.findViewById<TextView>(R.id.tv_close_date_value).text = data.displaydate
        // Any value of LANGUAGE other than "en" takes the Myanmar branch below.
        if (LANGUAGE == "en") {

            itemView.findViewById<TextView>(R.id.tv_title).text =
                if (data.engTitle.length > 0) {
                    data.engTitle
                } else {
                    data.mynamrTitle
                }

            itemView.findViewById<TextView>(R.id.tv_agency).text = data.engDepartmentTitle


        } else {

            // Non-English mode prefers the Myanmar title and falls back to the English one,
            // mirroring the branch above.
            itemView.findViewById<TextView>(R.id.tv_title).text =
                if (data.mynamrTitle.length > 0) {
                    data.mynamrTitle
                } else {
                    data.engTitle
                }

            itemView.findViewById<TextView>(R.id.tv_agency).text = data.myanmarDepartmentTitle
        }
    }


}
