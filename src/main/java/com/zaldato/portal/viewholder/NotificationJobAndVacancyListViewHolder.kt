/*
 * Binds one jobs-and-vacancies item into a list row and handles taps on it. bindData stores the
 * item in vo and fills the date, title and agency text for the language in LANGUAGE. The listeners
 * are set once in init and read vo only when tapped, so a recycled row acts on the item it was
 * last bound to. A row tap reports to the owning activity, then opens the item's URL either as a
 * PDF or in CoronavirusDiseaseActivity, and the share icon sends the URL as text.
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
import com.zaldato.portal.activity.JobNotificationActivity
import com.zaldato.portal.data.vos.JobAndVacancyVO
import com.zaldato.portal.utils.LANGUAGE

class NotificationJobAndVacancyListViewHolder(val view: View, val mDelegate : JobNotificationActivity) : BaseViewHolder<JobAndVacancyVO>(view) {

    //logic
    private lateinit var vo: JobAndVacancyVO

    /**
     * Taps must not arrive before bindData runs, because vo is lateinit and reading it earlier
     * throws.
     */
    init {

        itemView.setOnClickListener {
            mDelegate.onTapItem(adapterPosition,vo)
            Log.d("test_data", "vo = " + vo.imageUrl)
            // This is a plain substring test, so a URL such as .../notice.pdf?id=3 also goes to
            // the PDF chooser.
            if (vo.imageUrl.contains(".pdf")){
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(vo.imageUrl), "application/pdf")
                val pdfIntent = Intent.createChooser(intent,"Open Report")
                itemView.context.startActivity(pdfIntent)
            }else{
            // The page title is the home and jobs-and-vacancies strings joined by " | ".
            itemView.context.startActivity(
                CoronavirusDiseaseActivity.newIntent(
                    itemView.context, itemView.context.getString(R.string.home) + " | " + itemView.context.getString(R.string.jobs_and_vacancies),
                    itemView.context.getString(R.string.jobs_and_vacancies), vo.imageUrl)
            )}
        }

        // Only the URL is shared, under a fixed subject, and no title is sent.
        itemView.findViewById<ImageView>(R.id.iv_share_jobs_vacancy).setOnClickListener {

            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "Jobs and Vacancies")
                putExtra(Intent.EXTRA_TEXT, vo.imageUrl)
            }
            ContextCompat.startActivity(view.context, Intent.createChooser(sendIntent, "Share via"), null)
        }

    }

    override fun bindData(data: JobAndVacancyVO) {
        vo = data
        itemView.findViewById<TextView>(R.id.tv_close_date_value).text =  data.displaydate
        if (LANGUAGE == "en") {

            // When the English title is empty, the Myanmar one is shown instead; for example,
            // engTitle "" with mynamrTitle "A" shows "A".
            itemView.findViewById<TextView>(R.id.tv_title).text =
                if (data.engTitle.length > 0) {
                    data.engTitle
                } else {
                    data.mynamrTitle
                }

            // The agency line has no fallback, so an empty engDepartmentTitle leaves it blank.
            itemView.findViewById<TextView>(R.id.tv_agency).text = data.engDepartmentTitle

            Log.d("test_data", "flag " + data.imageUrl.contains(".pdf"))



        } else {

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
