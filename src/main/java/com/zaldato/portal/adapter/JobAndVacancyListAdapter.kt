/* RecyclerView adapter for the jobs and vacancies rows, shown by JobAndVacancyListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.JobAndVacancyVO
import com.zaldato.portal.fragment.JobAndVacancyListFragment
import com.zaldato.portal.viewholder.JobAndVacancyListViewHolder

/**
 * JobAndVacancyVO rows, every holder sharing the one JobAndVacancyListFragment as delegate;
 * setData swaps in the screen's list and redraws.
 */
class JobAndVacancyListAdapter(context: Context, private val mDelegate: JobAndVacancyListFragment) :
    BaseRecyclerAdapter<JobAndVacancyVO, JobAndVacancyListViewHolder>(context) {

    /**
     * Builds a holder around an unattached job row and the fragment; binding to an item happens
     * afterwards in the base onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobAndVacancyListViewHolder =
        JobAndVacancyListViewHolder(mLayoutInflator.inflate(R.layout.item_job_and_vacancy_list, parent, false), mDelegate)
}
