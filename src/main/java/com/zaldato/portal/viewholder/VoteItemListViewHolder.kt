/*
 * Shows one poll choice either as a radio button for voting or as a result bar with a percentage.
 * Tapping the radio button stores the row's adapter position in the shared
 * LAST_SELECTED_RADIO_BUTTON and tells the detail activity. Each bind then checks only the row
 * whose position matches that shared value. Whether a row shows the voting view or the result view
 * depends on the global USER_STATUS.
 */
package com.zaldato.portal.viewholder

import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.beardedhen.androidbootstrap.BootstrapProgressBar
import com.zaldato.portal.R
import com.zaldato.portal.activity.PollsAndSurveyDetailActivity
import com.zaldato.portal.data.vos.PollSurveyQuestionVO
import com.zaldato.portal.utils.LAST_SELECTED_RADIO_BUTTON
import com.zaldato.portal.utils.USER_STATUS

/**
 * The userstatus argument is only logged; the voting or result view is chosen from USER_STATUS.
 */
class VoteItemListViewHolder(val view: View,private val mDelegate: PollsAndSurveyDetailActivity,val userstatus : String):BaseViewHolder<PollSurveyQuestionVO>(view) {


/**
 * Set in bindData and passed to the activity when the radio button is tapped.
 */
private lateinit var vo : PollSurveyQuestionVO

    init {

        view.findViewById<RadioButton>(R.id.rb_name).setOnClickListener { v ->

            Log.d("test_data", "onClick in ViewHolder")
            // Because the selection lives in a shared value, every row checks itself against the
            // same position.
            LAST_SELECTED_RADIO_BUTTON = adapterPosition
            mDelegate.onTapRadioButton(vo,adapterPosition)


        }

    }

    override fun bindData(data: PollSurveyQuestionVO) {
        vo = data

        view.findViewById<RadioButton>(R.id.rb_name).text = data.choicename

        // Rebinding unchecks every row except the stored position, which gives single selection
        // across rows.
        view.findViewById<RadioButton>(R.id.rb_name).isChecked =
                LAST_SELECTED_RADIO_BUTTON == adapterPosition

        // choicecount is a string parsed with toInt, so "45" gives 45 and a non-numeric value
        // throws NumberFormatException.
        view.findViewById<BootstrapProgressBar>(R.id.pb_vote)
            .setProgress(data.choicecount.toInt())

        view.findViewById<TextView>(R.id.tv_name).text = data.choicename

        // For example, "45" is shown as "45 %".
        view.findViewById<TextView>(R.id.tv_percentage).text = data.choicecount+" %"

        Log.d("test_data","status = "+userstatus)
        // "V000" shows only the radio button for voting; any other status hides it and shows the
        // bar, the name and the percentage.
        if (USER_STATUS == "V000"){
            Log.d("test_data","no vote")

            view.findViewById<BootstrapProgressBar>(R.id.pb_vote).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_name).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_percentage).visibility = View.GONE
            view.findViewById<RadioButton>(R.id.rb_name).visibility = View.VISIBLE
        } else {

            Log.d("test_data","vote")

            view.findViewById<RadioButton>(R.id.rb_name).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_percentage).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_name).visibility = View.VISIBLE
            view.findViewById<BootstrapProgressBar>(R.id.pb_vote).visibility = View.VISIBLE
        }


    }
}
