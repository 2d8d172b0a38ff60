/*
 * Binds one poll or survey item to a list row and opens its detail screen when tapped. The row and
 * its survey button both call intent(). intent() first sets shared values (POLL_POSITION,
 * ACTION_SURVEY, USER_STATUS, LAST_SELECTED_RADIO_BUTTON) and then starts
 * PollsAndSurveyDetailActivity with from, path and the bound item. bindData must run before any
 * tap, because it sets vo.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.activity.PollsAndSurveyDetailActivity
import com.zaldato.portal.data.vos.Poll_Survey_VO
import com.zaldato.portal.utils.ACTION_SURVEY
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.LAST_SELECTED_RADIO_BUTTON
import com.zaldato.portal.utils.POLL_POSITION
import com.zaldato.portal.utils.USER_STATUS

class SurveyListViewHolder(val view: View, val from: String, val path: String) :
    BaseViewHolder<Poll_Survey_VO>(view) {

    /**
     * Set in bindData and read in intent(); since it is lateinit, a tap before the first bind
     * throws.
     */
    lateinit var vo: Poll_Survey_VO

    init {
        itemView.setOnClickListener {
            intent()
        }
        view.findViewById<Button>(R.id.btn_survey).setOnClickListener {
            intent()
        }
    }

    /**
     * The shared values are written before startActivity, so they already hold this row's position
     * and status when the detail screen starts.
     */
    private fun intent() {
        POLL_POSITION = adapterPosition
        ACTION_SURVEY = false
        USER_STATUS = vo.userstatus
        // Reset to -1 on each open, so the value left by an earlier item does not carry over.
        LAST_SELECTED_RADIO_BUTTON = -1
        itemView.context.startActivity(
            PollsAndSurveyDetailActivity.newIntent(
                itemView.context,
                from,
                path ,
                vo
            )
        )

    }

    override fun bindData(data: Poll_Survey_VO) {
        vo = data
        view.findViewById<TextView>(R.id.tv_date).text = data.displaydate
        // Only an exact "en" match picks the English fields; any other value shows mynamrTitle and
        // myanmarDepartmentTitle.
        if (LANGUAGE == "en") {
            view.findViewById<TextView>(R.id.tv_title).text = data.engTitle
            view.findViewById<TextView>(R.id.tv_agency).text = data.engDepartmentTitle
        } else {
            view.findViewById<TextView>(R.id.tv_title).text = data.mynamrTitle
            view.findViewById<TextView>(R.id.tv_agency).text = data.myanmarDepartmentTitle
        }
    }
}
