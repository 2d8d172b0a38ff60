/* RecyclerView adapter of the surveys list, its rows shown by SurveyListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.Poll_Survey_VO
import com.zaldato.portal.viewholder.SurveyListViewHolder

/**
 * Holds the same Poll_Survey_VO type as PollsListAdapter but shows it with a survey-specific
 * holder and layout, passing the fixed from and path strings to each row.
 */
class SurveyListAdapter(context: Context, private val from: String, private val path: String) :
    BaseRecyclerAdapter<Poll_Survey_VO, SurveyListViewHolder>(context) {

    /**
     * One layout serves every viewType, and the row is inflated unattached for RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyListViewHolder =
        SurveyListViewHolder(mLayoutInflator.inflate(R.layout.item_survey_list, parent, false), from, path)
}
