/*
 * Stand-in for EventsCalendar (com.events.calendar.views), a calendar view library not served
 * here: only the members the app calls. It shows one month as a grid of days, marks the days given
 * as events, selects a tapped day (onDaySelected; a long press gives onDayLongPressed) and changes
 * the month with its arrows within the month range (onMonthChanged).
 */
package com.events.calendar.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Draws a month by rebuilding the whole six-by-seven grid in show(), starting at the first weekday
 * on or before the 1st. Only days of the shown month get text, listeners and an entry in cells,
 * keyed as year*10000 + zero-based month*100 + day (15 March 2024 gives 20240215). setToday
 * changes the shown month without redrawing, so build() must follow it. addEvent repaints only a
 * day that is on screen, a tap redraws the grid, and the arrows do nothing past the min or max
 * month.
 */
class EventsCalendar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val SINGLE_SELECTION = 1

    private val events = HashSet<Int>()
    private val cells = HashMap<Int, TextView>()
    private var callback: Callback? = null
    private var today = Calendar.getInstance()
    private var selected: Calendar? = null
    private var month = monthStart(today)
    private var minMonth: Calendar? = null
    private var maxMonth: Calendar? = null
    private val title = TextView(context)
    private val days = LinearLayout(context)

    interface Callback {
        fun onDaySelected(selectedDate: Calendar?)
        fun onDayLongPressed(selectedDate: Calendar?)
        fun onMonthChanged(monthStartDate: Calendar?)
    }

    init {
        orientation = VERTICAL
        days.orientation = VERTICAL
        title.gravity = Gravity.CENTER
        val header = LinearLayout(context)
        header.addView(arrow("<", -1))
        header.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(arrow(">", 1))
        addView(header)
        val weekdays = LinearLayout(context)
        val names = DateFormatSymbols().shortWeekdays
        for (i in 0..6) weekdays.addView(cell(names[(month.firstDayOfWeek - 1 + i) % 7 + 1]), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(weekdays)
        addView(days)
        show()
    }

    fun setMMinMonth(minMonth: Calendar) {
        this.minMonth = monthStart(minMonth)
    }

    fun setMMaxMonth(maxMonth: Calendar) {
        this.maxMonth = monthStart(maxMonth)
    }

    /** Only single selection is known here. */
    fun setSelectionMode(mode: Int) = this

    fun setToday(today: Calendar): EventsCalendar {
        this.today = today.clone() as Calendar
        month = monthStart(today)
        return this
    }

    fun setMonthRange(minMonth: Calendar, maxMonth: Calendar): EventsCalendar {
        setMMinMonth(minMonth)
        setMMaxMonth(maxMonth)
        return this
    }

    fun setCallback(callback: Callback): EventsCalendar {
        this.callback = callback
        return this
    }

    fun build() = show()

    fun addEvent(date: Calendar) {
        events.add(key(date))
        cells[key(date)]?.let { paint(it, date) }
    }

    fun hasEvent(date: Calendar) = key(date) in events

    private fun show() {
        title.text = SimpleDateFormat("MMMM yyyy").format(month.time)
        days.removeAllViews()
        cells.clear()
        val day = month.clone() as Calendar
        day.add(Calendar.DATE, -((day[Calendar.DAY_OF_WEEK] - day.firstDayOfWeek + 7) % 7))
        repeat(6) {
            val row = LinearLayout(context)
            repeat(7) {
                val date = day.clone() as Calendar
                val cell = cell("")
                if (date[Calendar.MONTH] == month[Calendar.MONTH]) {
                    cell.text = date[Calendar.DATE].toString()
                    cells[key(date)] = cell
                    paint(cell, date)
                    cell.setOnClickListener { select(date) }
                    cell.setOnLongClickListener { callback?.onDayLongPressed(date.clone() as Calendar); true }
                }
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                day.add(Calendar.DATE, 1)
            }
            days.addView(row)
        }
    }

    private fun select(date: Calendar) {
        selected = date
        show()
        callback?.onDaySelected(date.clone() as Calendar)
    }

    private fun changeMonth(step: Int) {
        val next = month.clone() as Calendar
        next.add(Calendar.MONTH, step)
        if (minMonth?.let { next.before(it) } == true || maxMonth?.let { next.after(it) } == true) return
        month = next
        show()
        callback?.onMonthChanged(month.clone() as Calendar)
    }

    private fun paint(cell: TextView, date: Calendar) {
        val isSelected = selected?.let { key(it) } == key(date)
        // Selected: white on dark blue; event: black on light red; today: bold.
        cell.setBackgroundColor(if (isSelected) 0xFF1565C0.toInt() else if (hasEvent(date)) 0xFFFFCDD2.toInt() else Color.TRANSPARENT)
        cell.setTextColor(if (isSelected) Color.WHITE else Color.BLACK)
        if (key(date) == key(today)) cell.setTypeface(null, Typeface.BOLD)
    }

    private fun cell(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setPadding(0, 12, 0, 12)
    }

    private fun arrow(text: String, step: Int) = cell(text).apply {
        setPadding(32, 12, 32, 12)
        setOnClickListener { changeMonth(step) }
    }

    private fun key(date: Calendar) = date[Calendar.YEAR] * 10000 + date[Calendar.MONTH] * 100 + date[Calendar.DATE]

    private fun monthStart(date: Calendar) = (date.clone() as Calendar).apply {
        set(Calendar.DATE, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
