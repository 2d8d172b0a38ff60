/*
 * A row for a poll or survey that shows its date, title and agency. Tapping the row or its vote
 * button opens PollsAndSurveyDetailActivity for the bound item. Before launching, intent() resets
 * several global values from utils: the position, the vote flag, the user status, empty question
 * lists and no radio selection. This lets the detail screen start from a clean state for this
 * poll. from and path are passed to the activity's intent unchanged.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.activity.PollsAndSurveyDetailActivity
import com.zaldato.portal.data.vos.Poll_Survey_VO
import com.zaldato.portal.utils.ACTION_VOTE
import com.zaldato.portal.utils.ENG_POLL_SURVEY_QUESTION_VO
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.LAST_SELECTED_RADIO_BUTTON
import com.zaldato.portal.utils.MM_POLL_SURVEY_QUESTION_VO
import com.zaldato.portal.utils.POLL_POSITION
import com.zaldato.portal.utils.USER_STATUS

class PollsListViewHolder(
    val view: View,
    val from: String,
    val path:String
) : BaseViewHolder<Poll_Survey_VO>(view) {

    private lateinit var vo: Poll_Survey_VO

    init {

        itemView.setOnClickListener {
 intent()
        }

        view.findViewById<Button>(R.id.btn_vote).setOnClickListener {
           intent()
        }
    }

    /**
     * Both listeners call this method, so tapping the row and tapping the vote button behave the
     * same.
     */
    private fun intent() {
        POLL_POSITION = adapterPosition
        ACTION_VOTE = false
        // The user status comes from the item bound last, so bindData must have run before a tap.
        USER_STATUS = vo.userstatus
        ENG_POLL_SURVEY_QUESTION_VO = ArrayList()
        MM_POLL_SURVEY_QUESTION_VO = ArrayList()
        // -1 never equals an adapter position, so QuestionListViewHolder shows no option as
        // checked until one is tapped.
        LAST_SELECTED_RADIO_BUTTON = -1
        itemView.context.startActivity(
            PollsAndSurveyDetailActivity.newIntent(
                itemView.context,
                from, path, vo
            )

        )
    }

    override fun bindData(data: Poll_Survey_VO) {
        vo = data

        // The date does not depend on the language.
        view.findViewById<TextView>(R.id.tv_date).text = data.displaydate

        if (LANGUAGE == "en") {

            view.findViewById<TextView>(R.id.tv_title).text = data.engTitle
            view.findViewById<TextView>(R.id.tv_agency).text = data.engDepartmentTitle

        } else {

            view.findViewById<TextView>(R.id.tv_title).text = data.mynamrTitle
            view.findViewById<TextView>(R.id.tv_agency).text = data.myanmarDepartmentTitle
        }
    }

}
