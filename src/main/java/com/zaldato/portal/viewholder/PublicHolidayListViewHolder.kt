/*
 * Fills a public holiday row with its name, day range and month-year. The name uses the language
 * that LANGUAGE prefers. If that title is an empty string, it falls back to the other language's
 * title.
 */
package com.zaldato.portal.viewholder

import android.view.View
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.HolidayVO
import com.zaldato.portal.utils.LANGUAGE

class PublicHolidayListViewHolder(val view: View) : BaseViewHolder<HolidayVO>(view) {

    private lateinit var holidayVoList: HolidayVO

    override fun bindData(data: HolidayVO) {
        holidayVoList = data

        if (LANGUAGE == "en") {
            if (data.engTitle == "")
                view.findViewById<TextView>(R.id.tv_days).text = data.mmTitle
            else
                view.findViewById<TextView>(R.id.tv_days).text = data.engTitle
        } else {
            if (data.mmTitle == "")
                view.findViewById<TextView>(R.id.tv_days).text = data.engTitle
            else
                view.findViewById<TextView>(R.id.tv_days).text = data.mmTitle

        }
        // If the start and end days match, one day is shown. For example, "4" and "4" gives "4",
        // while "4" and "6" gives "4 . 6".
        if (data.startdaymonth == data.enddaymonth) {
            view.findViewById<TextView>(R.id.tv_numbers).text = data.startdaymonth
        } else {
            view.findViewById<TextView>(R.id.tv_numbers).text = "${data.startdaymonth} . ${data.enddaymonth}"
        }
        // Only the start month-year is shown, so a range that spans two months is labelled with
        // the first month.
        view.findViewById<TextView>(R.id.tv_month_name).text = data.startmonthyear
    }

}
