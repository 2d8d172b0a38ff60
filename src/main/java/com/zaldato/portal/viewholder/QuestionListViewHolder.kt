/*
 * An answer option in a question list. It is a radio button labelled with the option text, plus a
 * text field for a written answer. Selection is kept in the global LAST_SELECTED_RADIO_BUTTON
 * rather than in each holder. Tapping an option sets that value to the row's position and notifies
 * QuestionListActivity. bindData checks the radio button and shows the text field only in the row
 * whose position matches. Every change to the field's text is also sent to the activity, along
 * with the option text.
 */
package com.zaldato.portal.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.zaldato.portal.R
import com.zaldato.portal.activity.QuestionListActivity
import com.zaldato.portal.utils.LAST_SELECTED_RADIO_BUTTON

class QuestionListViewHolder(private val view: View, private val mDelegate: QuestionListActivity) :
    BaseViewHolder<String>(view) {

    private lateinit var vo: String

    init {
        view.findViewById<RadioButton>(R.id.rb_question).setOnClickListener {
            // Other rows read this global only in bindData, so their checked state and field
            // visibility change only when they are bound again.
            LAST_SELECTED_RADIO_BUTTON = adapterPosition
            mDelegate.onTapQuestion(adapterPosition, vo,view.findViewById<EditText>(R.id.et_answer).text.toString())
        }

        view.findViewById<EditText>(R.id.et_answer).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // This fires on each keystroke and also when text is set in code. Each time, it sends
            // the full current text, not just the change.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                mDelegate.onTextAnswer(adapterPosition, vo,view.findViewById<EditText>(R.id.et_answer).text.toString())


            }

        })


    }

    override fun bindData(data: String) {
        vo = data
        view.findViewById<RadioButton>(R.id.rb_question).text = data

        // Comparing against the global makes exactly one row expanded, or none while the value is
        // -1.
        if (LAST_SELECTED_RADIO_BUTTON == adapterPosition) {
            view.findViewById<EditText>(R.id.et_answer).visibility = View.VISIBLE
        } else
            view.findViewById<EditText>(R.id.et_answer).visibility = View.GONE

        view.findViewById<RadioButton>(R.id.rb_question).isChecked = LAST_SELECTED_RADIO_BUTTON == adapterPosition
    }

}
