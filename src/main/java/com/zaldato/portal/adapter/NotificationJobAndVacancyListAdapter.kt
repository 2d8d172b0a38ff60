/* RecyclerView adapter of the job and vacancy notifications list, its rows shown by NotificationJobAndVacancyListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.activity.JobNotificationActivity
import com.zaldato.portal.data.vos.JobAndVacancyVO
import com.zaldato.portal.viewholder.NotificationJobAndVacancyListViewHolder

/**
 * Items are JobAndVacancyVO, the same type the job list uses, but here each holder's delegate is
 * the one JobNotificationActivity, so every row reports to that screen.
 */
class NotificationJobAndVacancyListAdapter(context: Context, private val mDelegate: JobNotificationActivity) :
    BaseRecyclerAdapter<JobAndVacancyVO, NotificationJobAndVacancyListViewHolder>(context) {

    /**
     * Creates a holder from the unattached notification row plus the activity; binding to an item
     * happens afterwards in the base onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationJobAndVacancyListViewHolder =
        NotificationJobAndVacancyListViewHolder(mLayoutInflator.inflate(R.layout.item_notification_job_and_vacancy_list, parent, false), mDelegate)
}
