/*
 * Shows public holidays either as a scrolling list or as a month calendar with each holiday day
 * marked, picked by a boolean argument set in newFragment. A presenter is created in onCreateView,
 * and a connectivity check asks it for data. Each response is appended to voList and handed to the
 * adapter; it also sets the calendar's month range and marks every holiday day. Each marked day is
 * stored in eventList with a "dd MMM yyyy" date string, and onDaySelected matches the tapped day's
 * string against that list to show its title and weekday.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.events.calendar.views.EventsCalendar
import com.zaldato.portal.R
import com.zaldato.portal.adapter.PublicHolidayListAdapter
import com.zaldato.portal.data.vos.EventVO
import com.zaldato.portal.data.vos.HolidayVO
import com.zaldato.portal.mvp.presenter.PublicHolidayListPresenterImpl
import com.zaldato.portal.mvp.view.PublicHolidayListView
import com.zaldato.portal.network.response.PublicHolidayListResponse
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.addFirebaseAnalytics

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Acts as the presenter's view and as the calendar's callback, so all UI updates and date taps
 * pass through this one class.
 */
class PublicHolidayListFragment : BaseFragment() , PublicHolidayListView, EventsCalendar.Callback {

    private lateinit var mPresenter: PublicHolidayListPresenterImpl
    private lateinit var mAdapter: PublicHolidayListAdapter
    /**
     * Holds every holiday received so far; dataResponse only appends and never clears, so the
     * adapter always gets the full accumulated list.
     */
    private var voList: MutableList<HolidayVO> = mutableListOf()
    /**
     * Holds one entry per addEvent call, so it stays non-empty whenever the calendar reports an
     * event; a day can appear more than once.
     */
    private var eventList: MutableList<EventVO> = mutableListOf()
    /**
     * Read in onCreateView and dataResponse, so init must have loaded it from the arguments before
     * onCreateView for calendar mode to appear.
     */
    private var isList = false
    private var page: Int = 1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_public_holiday_list, container, false)
        setUpPresenter()
        mPresenter.onCreateView()

        // Calendar mode swaps the background, shows the calendar and hides the list; list mode
        // keeps the layout's default visibility.
        if (isList) {
            val ll = root.findViewById<ConstraintLayout>(R.id.cl_holiday_overall)
            ll.setBackgroundResource(R.drawable.holiday_background)
            val calendarView = root.findViewById<EventsCalendar>(R.id.eventsCalendar)
            calendarView.visibility = View.VISIBLE
            val rv_holiday_list = root.findViewById<RecyclerView>(R.id.rv_holiday_list)
            rv_holiday_list.visibility = View.GONE
        }
        addFirebaseAnalytics(requireContext(), 15, "Upcoming Public Holidays", "Text")
        return root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
        setUpCalendar()
    }

    companion object {
        const val ISLIST = "isList"
        /**
         * init reads the flag with requireArguments, which throws if no arguments are set, so
         * instances should come from this factory.
         */
        fun newFragment(isList: Boolean): Fragment {
            val fragment = PublicHolidayListFragment()
            val bundle = Bundle()
            bundle.putBoolean(ISLIST, isList)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun init() {
        isList = requireArguments().getBoolean(ISLIST)
    }


    override fun setUpAdapter() {

        mAdapter = PublicHolidayListAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_holiday_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_holiday_list).adapter = mAdapter
    }
    /**
     * Uses the older activeNetworkInfo check; a null result counts as offline.
     */
    override fun checkNetwork() {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
        // When online, the offline panel is hidden and the fetch starts; when offline, nothing is
        // requested and the panel stays visible.
        if (isConnected) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            mPresenter.fetchData()
            mPresenter.showLoading()
        }
        else {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        }
    }

    override fun listener() {
        requireView().findViewById<RecyclerView>(R.id.rv_holiday_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
        })
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility=View.VISIBLE
    }

    /**
     * Hides both the main and the bottom progress bar, while showLoading only shows the main one.
     */
    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility=View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress_bar_bottom).visibility=View.GONE
    }

    /**
     * Besides filling the list, this sets up the calendar and then marks each holiday's days,
     * reusing one Calendar instance for every date it builds.
     */
    override fun dataResponse(publicHolidayListResponse: PublicHolidayListResponse) {

        voList.addAll(publicHolidayListResponse.Holiday)
        mAdapter.setData(voList)
        Log.d("test_data", "dataResponse")
        if (isList) requireView().findViewById<ImageView>(R.id.iv_holiday_image).visibility=View.VISIBLE
        val test = Calendar.getInstance()
        test[Calendar.MONTH] = 8
        test[Calendar.DATE] = 10
        test[Calendar.YEAR] = 2020

        // The range runs from two months before now to December of the last holiday's end year;
        // for example, if the last holiday ends in "March <year>", the maximum becomes December of
        // that year.
        val minCal = Calendar.getInstance()
        minCal.add(Calendar.MONTH, -2)
        val maxCal = Calendar.getInstance()
        maxCal[Calendar.MONTH] = Calendar.DECEMBER
        // With no holidays the current year is kept. endmonthyear is split
        // on a space as "<Month> <year>", and index 1 must parse as an Int.
        val maxMonth = publicHolidayListResponse.Holiday.lastOrNull()?.endmonthyear?.split(" ")
        if (maxMonth != null) maxCal[Calendar.YEAR] = maxMonth[1].toInt()

        requireView().findViewById<EventsCalendar>(R.id.eventsCalendar).setMMinMonth(minCal)
        requireView().findViewById<EventsCalendar>(R.id.eventsCalendar).setMMaxMonth(maxCal)

        Log.d("test_version", "minCal = "+minCal)
        Log.d("test_version", "maxCal = "+maxCal)
        // Single selection with this fragment as callback means taps reach onDaySelected and month
        // swipes reach onMonthChanged; the calendar is built before any event is added.
        requireView().findViewById<EventsCalendar>(R.id.eventsCalendar)
                .setSelectionMode(requireView().findViewById<EventsCalendar>(R.id.eventsCalendar).SINGLE_SELECTION)
                .setToday(Calendar.getInstance())
                .setMonthRange(minCal, maxCal)
                .setCallback(this)
                .build()

        // Every date field of c is overwritten for each holiday before use, so its starting values
        // do not reach the calendar.
        var c = Calendar.getInstance()
        c[Calendar.MONTH] = 8
        c[Calendar.DATE] = 10
        c[Calendar.YEAR] = 2020
        for (data in publicHolidayListResponse.Holiday) {

            // The first word of startmonthyear must be an English month name; it becomes the
            // zero-based Calendar month, so "March" gives 2, and any other word falls back to 0.
            val startMonthName = data.startmonthyear.split(" ")[0]
            val startMonth = when(startMonthName) {

                "January" -> 0
                "February" -> 1
                "March" -> 2
                "April" -> 3
                "May" -> 4
                "June" -> 5
                "July" -> 6
                "August" -> 7
                "September" -> 8
                "October" -> 9
                "November" -> 10
                "December" -> 11
                else -> 0
            }
            Log.d("test_data", "day = " + data.startdaymonth.split(" ")[0].toInt())
            val sdf = SimpleDateFormat("dd MMM yyyy")
            // The day is the first space-separated token of startdaymonth and must parse as an
            // Int, otherwise toInt throws and the rest of the response is not processed.
            c[Calendar.DATE] = data.startdaymonth.split(" ")[0].toInt()
            c[Calendar.MONTH] = startMonth
            c[Calendar.YEAR] = data.startmonthyear.split(" ")[1].toInt()
            val oldEvent = requireView().findViewById<EventsCalendar>(R.id.eventsCalendar)
            oldEvent.addEvent(c)
            eventList.add(EventVO(data.engTitle, data.mmTitle, sdf.format(c.timeInMillis)))
            val localTitle = if (LANGUAGE == "en") {
                if (data.engTitle.isNotEmpty()) data.engTitle else data.mmTitle
            } else {
                if (data.mmTitle.isNotEmpty()) data.mmTitle  else data.engTitle
            }
            val mm = if (startMonth < 10) "0$startMonth" else startMonth
            val e1: String = "${data.startmonthyear.split(" ")[1]}-" + "$mm-" + data.startdaymonth.split(" ")[0]
            Log.d("test_data", "e1 = "+e1)

            val endMonthName = data.endmonthyear.split(" ")[0]
            val endMonth = when(endMonthName) {

                "January" -> 0
                "February" -> 1
                "March" -> 2
                "April" -> 3
                "May" -> 4
                "June" -> 5
                "July" -> 6
                "August" -> 7
                "September" -> 8
                "October" -> 9
                "November" -> 10
                "December" -> 11
                else -> 0
            }
            // The end date is marked on its own here, so on a multi-day holiday the start and end
            // days each get two EventVO entries.
            c[Calendar.DATE] = data.enddaymonth.split(" ")[0].toInt()
            c[Calendar.MONTH] = endMonth
            c[Calendar.YEAR] = data.endmonthyear.split(" ")[1].toInt()
            requireView().findViewById<EventsCalendar>(R.id.eventsCalendar).addEvent(c)
            eventList.add(EventVO(data.engTitle, data.mmTitle, sdf.format(c.timeInMillis)))
            // Holiday spans two months: mark the rest of the start month and the beginning of the end month
            if (startMonth != endMonth) {
                // DATE is set to 1 before the month so that switching months cannot roll over, and
                // getActualMaximum in the loop below then gives the length of the start month.
                c[Calendar.DATE] = 1
                c[Calendar.MONTH] = startMonth
                c[Calendar.YEAR] = data.startmonthyear.split(" ")[1].toInt()
                // For a holiday from day 28 of April to day 2 of May, this marks April 28 through
                // 30, and the next loop marks May 1 and 2.
                for (i in data.startdaymonth.split(" ")[0].toInt()..c.getActualMaximum(Calendar.DATE)) {
                    c[Calendar.DATE] = i
                    c[Calendar.MONTH] = startMonth
                    c[Calendar.YEAR] = data.startmonthyear.split(" ")[1].toInt()
                    requireView().findViewById<EventsCalendar>(R.id.eventsCalendar).addEvent(c)
                    eventList.add(EventVO(data.engTitle, data.mmTitle, sdf.format(c.timeInMillis)))
                }
                for (i in 1..data.enddaymonth.split(" ")[0].toInt()) {
                    c[Calendar.DATE] = i
                    c[Calendar.MONTH] = endMonth
                    c[Calendar.YEAR] = data.endmonthyear.split(" ")[1].toInt()
                    requireView().findViewById<EventsCalendar>(R.id.eventsCalendar).addEvent(c)
                    eventList.add(EventVO(data.engTitle, data.mmTitle, sdf.format(c.timeInMillis)))
                }
            }
            else {
                // Within one month, days from start to end are marked inclusive; when start equals
                // end, only the two single addEvent calls above mark that day.
                if (data.startdaymonth.split(" ")[0].toInt() < data.enddaymonth.split(" ")[0].toInt()) {
                    for (i in data.startdaymonth.split(" ")[0].toInt()..data.enddaymonth.split(" ")[0].toInt()) {
                        Log.d("test_data", "i = $i")
                        c[Calendar.DATE] = i
                        c[Calendar.MONTH] = endMonth
                        c[Calendar.YEAR] = data.endmonthyear.split(" ")[1].toInt()
                        requireView().findViewById<EventsCalendar>(R.id.eventsCalendar).addEvent(c)
                        eventList.add(EventVO(data.engTitle, data.mmTitle, sdf.format(c.timeInMillis)))
                    }
                }
            }

        }
    }
    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = "+message)
    }

    /**
     * The presenter is told to shut down only after the fragment's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()

    }
    /**
     * A new presenter is created and bound to this view on every onCreateView; any use of
     * mPresenter before then throws, because the field is lateinit.
     */
    private fun setUpPresenter () {
        mPresenter = PublicHolidayListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun onDaySelected(selectedDate: Calendar?) {
        Log.d("test_data", "onDaySelected")
        // selectedDate!! throws if the calendar passes null; hasEvent gates the lookup, so tapping
        // a day with no event hides the detail panel.
        if (requireView().findViewById<EventsCalendar>(R.id.eventsCalendar).hasEvent(selectedDate!!)) {
        
        // eventList is non-empty here because every addEvent is paired with an eventList add.
        Log.d("test_data", "event = "+eventList[0].mmTitle)
            for (vo in eventList) {
                val sdf = SimpleDateFormat("dd MMM yyyy")
            Log.d("test_data", "${sdf.format(selectedDate.timeInMillis)} = "+vo.date)
                // The match is a string comparison in the same "dd MMM yyyy" pattern and default
                // locale used when the events were stored; the first match wins, so duplicate
                // entries for a day are harmless.
                if (sdf.format(selectedDate.timeInMillis) == vo.date) {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_day_date).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_date).visibility = View.VISIBLE
                    if (LANGUAGE == "en") {
                        requireView().findViewById<TextView>(R.id.tv_title).text = if(vo.engTitle.isNotEmpty()) vo.engTitle else vo.mmTitle
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_title).text = if(vo.mmTitle.isNotEmpty()) vo.mmTitle else vo.engTitle
                    }
                    val sdf = SimpleDateFormat("dd MMM yyyy")
                    val day = SimpleDateFormat("EEEE")

                    // Shown as the full weekday name, a comma, then the same day-month-year
                    // pattern.
                    requireView().findViewById<TextView>(R.id.tv_date).text = day.format(selectedDate.timeInMillis) + ", " + sdf.format(selectedDate.timeInMillis)

                    break
                }
            }
        } else {

            requireView().findViewById<ConstraintLayout>(R.id.cl_day_date).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_date).visibility = View.GONE
            Log.d("test_data", "no event")
        }
    }

    override fun onDayLongPressed(selectedDate: Calendar?) {
    }

    /**
     * The displayed month is formatted as "MMMM yyyy", for example "April <year>", to compare
     * directly with the holidays' month strings.
     */
    override fun onMonthChanged(monthStartDate: Calendar?) {
        Log.d("test_data", "onMonthSelected")
        val sdf = SimpleDateFormat("MMMM yyyy")
        val date = sdf.format(monthStartDate!!.timeInMillis)
        Log.d("test_data", "date = "+date)

        var holidayList = mutableListOf<HolidayVO>()
        for (vo in voList) {
            // A holiday matches if its start or end month equals the displayed month; the else-if
            // adds a holiday whose start and end month both match only once.
            if (vo.startmonthyear == date){
                holidayList.add(vo)
            } else if (vo.endmonthyear == date) {
                holidayList.add(vo)
            }
        }
        Log.d("test_data", "size = "+holidayList.size)


    }

    private fun setUpCalendar() {
    }

}
