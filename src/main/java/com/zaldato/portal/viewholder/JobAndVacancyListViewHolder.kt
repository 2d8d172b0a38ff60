/*
 * Displays a job vacancy row with its closing date and with a title and agency chosen by LANGUAGE,
 * and handles taps on the row and on a share icon. A row tap first reports the position and item
 * to the fragment through onTapItem. It then opens the item's imageUrl, either in an external PDF
 * viewer or in an in-app screen. Both listeners read the vo field, so bindData must have run
 * first.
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
import com.zaldato.portal.data.vos.JobAndVacancyVO
import com.zaldato.portal.fragment.JobAndVacancyListFragment
import com.zaldato.portal.utils.LANGUAGE

class JobAndVacancyListViewHolder(val view: View, val mDelegate: JobAndVacancyListFragment) : BaseViewHolder<JobAndVacancyVO>(view) {

    private lateinit var vo: JobAndVacancyVO

    init {
        itemView.setOnClickListener {

            mDelegate.onTapItem(adapterPosition, vo)
            Log.d("test_data", "vo = " + vo.imageUrl)
            if (vo.imageUrl.contains(".pdf")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(vo.imageUrl), "application/pdf")
                val chooser = Intent.createChooser(intent, "Open Report")
                itemView.context.startActivity(chooser)
            } else {
                itemView.context.startActivity(CoronavirusDiseaseActivity.newIntent(itemView.context,
                    itemView.context.getString(R.string.home) + " | " + itemView.context.getString(R.string.jobs_and_vacancies),
                    itemView.context.getString(R.string.jobs_and_vacancies), vo.imageUrl
                ))
            }
        }

        // Shares the item's imageUrl as plain text through a system chooser.
        view.findViewById<ImageView>(R.id.iv_share_jobs_vacancy).setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Jobs and Vacancies");
            sendIntent.putExtra(Intent.EXTRA_TEXT, vo.imageUrl)
            ContextCompat.startActivity(view.context, Intent.createChooser(sendIntent, "Share via"), null)
        }
    }

    override fun bindData(data: JobAndVacancyVO) {
        vo = data
        view.findViewById<TextView>(R.id.tv_close_date_value).text = data.displaydate

        if (LANGUAGE == "en") {
            // An empty title in the preferred language falls back to the other language, but the
            // agency line has no such fallback.
            view.findViewById<TextView>(R.id.tv_title).text = if(data.engTitle.isNotEmpty()) data.engTitle else data.mynamrTitle
            view.findViewById<TextView>(R.id.tv_agency).text = data.engDepartmentTitle
            Log.d("test_data", "flag "+data.imageUrl.contains(".pdf"))

        } else {
            view.findViewById<TextView>(R.id.tv_title).text = if(data.mynamrTitle.isNotEmpty()) data.mynamrTitle else data.engTitle
            view.findViewById<TextView>(R.id.tv_agency).text = data.myanmarDepartmentTitle
        }
    }
}
