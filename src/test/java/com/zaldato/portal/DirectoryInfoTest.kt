/*
 * Directory, Myanmar, weather and information jobs from the app's start against the server
 * stand-in (Myanmar tabs and travel, nation lists, directory, emergency numbers, websites, contact
 * us / terms / about, public holidays with the calendar, weather).
 */
package com.zaldato.portal

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.events.calendar.views.EventsCalendar
import com.zaldato.portal.activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat

/**
 * Each test starts the app with AppHost.start, walks menus and lists to a screen, and asserts on
 * what the screen shows or on the intent it starts. Lists fill asynchronously, so rows() waits for
 * a given item count and then lays the whole window out before any row is read. open() builds on
 * that to click row i and follow the screen it starts. external() and link() read intents without
 * creating screens: external() pops the next started intent, and link() reads the "link" extra of
 * a followed web page.
 */
@RunWith(RobolectricTestRunner::class)
class DirectoryInfoTest {

    private fun exact(n: Int) = View.MeasureSpec.makeMeasureSpec(n, View.MeasureSpec.EXACTLY)
    private fun lay(a: Activity) = a.window.decorView.run {
        // A 6000-pixel-tall window lets long lists bind many rows in one layout pass.
        measure(exact(1080), exact(6000))
        layout(0, 0, 1080, 6000)
        // idleMainLooper runs the tasks that layout posted, so view holders and click handlers are
        // ready.
        ShadowLooper.idleMainLooper()
    }

    private fun rows(a: Activity, n: Int, id: Int = R.id.rv_hluttaw_list): RecyclerView {
        val rv = a.findViewById<RecyclerView>(id)
        // Waiting for at least n items keeps rows from being read before the server's answer has
        // filled the adapter.
        StandIn.waitFor { (rv.adapter?.itemCount ?: 0) >= n }
        lay(a)
        return rv
    }

    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView

    private fun open(a: Activity, i: Int, n: Int = 3, id: Int = R.id.rv_hluttaw_list): Activity {
        val rv = rows(a, n, id)
        rv.scrollToPosition(i)
        // The list is re-measured at its current size after the scroll, so row i is bound even
        // when it was off screen.
        rv.measure(exact(rv.width), exact(rv.height))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        row(rv, i).performClick()
        return AppHost.follow()
    }

    /**
     * The drawer menu has at least 12 entries, so opening any of them waits for all 12 to load.
     */
    private fun drawer(main: Activity, i: Int): Activity = open(main, i, 12, R.id.rv_header_menu_list)
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun text(a: Activity, id: Int) = text(a.window.decorView, id)
    private fun external(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    private fun link(a: Activity) = a.intent.getStringExtra("link")!!
    /**
     * This recurses depth-first through ViewGroups and returns every TextView under v in child
     * order.
     */
    private fun texts(v: View): List<TextView> =
        if (v is TextView) listOf(v) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }

    @Test
    fun myanmarTabsListTheSectionsEachOpeningItsDetailAndTravel() {
        val myanmar = drawer(AppHost.start(), 0)
        // Drawer row 0 opens the Myanmar tabs, and the second page's title is "Nation".
        assertEquals("Nation", myanmar.findViewById<ViewPager>(R.id.pager).adapter!!.getPageTitle(1))

        val detail = open(myanmar, 0, 7)
        assertEquals("မြန်မာနိုင်ငံ အကျဉ်း", text(detail, R.id.tv_toolbar_title))
        val web = detail.findViewById<WebView>(R.id.wv_myanmar_detail)
        // The HTML given to the WebView must hold an img tag whose absolute URL is built from
        // StandIn.url.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<img src=\"${StandIn.url}files/about1-my.png\">"))
        click(detail, R.id.tv_a_plus)
        // Tapping A+ once must leave the WebView's default font size at 14.
        assertEquals(14, web.settings.defaultFontSize)
        val history = open(myanmar, 1, 7).findViewById<WebView>(R.id.wv_myanmar_detail)
        assertTrue(shadowOf(history).lastLoadDataWithBaseURL.data.contains("<img src=\"${StandIn.url}files/about2.png\">"))

        // Item 5 of the Myanmar section list opens the travel screen.
        val travel = open(myanmar, 5, 7) as TravelMyanmarActivity
        rows(travel, 4, R.id.rv_top_destination_list)
        assertEquals("တိုကျိုသံရုံး", text(travel, R.id.tv_myanmar_embassy))
        click(travel, R.id.tv_myanmar_embassy)
        assertEquals("${StandIn.url}files/embassy2.html", link(AppHost.follow()))
        click(travel, R.id.cl_visa)
        assertEquals("${StandIn.url}files/visa1.html", link(AppHost.follow()))
        // The first top destination opens a detail screen whose toolbar shows that place's name.
        assertEquals("ပုဂံ", text(open(travel, 0, 4, R.id.rv_top_destination_list) as TopDestinationDetailActivity, R.id.tv_toolbar_title))
    }

    @Test
    fun nationListsOpenTheirDetailsAndTheDirectory() {
        val nation = drawer(AppHost.start(), 0)
        fun item(i: Int) = open(nation, i, 6, R.id.rv_nation_list)
        val hluttaws = item(0)
        assertTrue(open(hluttaws, 0) is HluttawDetailViewActivity)
        // Hluttaw item 2 opens a further list, and that list's first row opens a detail.
        assertTrue(open(open(hluttaws, 2), 0) is HluttawDetailViewActivity)
        val organisations = item(1)
        val union = open(organisations, 0)
        assertTrue(open(union, 0) is HluttawDetailViewActivity)
        assertTrue(open(open(union, 2), 1) is HluttawDetailViewActivity)
        assertTrue(open(open(organisations, 1), 0) is HluttawDetailViewActivity)
        // Nation items 2, 3 and 5 each lead to a list whose second row opens a detail.
        for (i in listOf(2, 3, 5)) assertTrue(open(item(i), 1) is HluttawDetailViewActivity)
        // Nation item 4 opens the government directory instead of a detail list.
        assertTrue(item(4) is GovernmentDirectoryListActivity)
    }

    @Test
    fun governmentDirectoryFiltersPagesSearchesAndDials() {
        val main = AppHost.start()
        click(main, R.id.card_gov_directory)
        val dir = AppHost.follow()
        val gd = R.id.rv_government_directory_list
        val list = rows(dir, 4, gd)
        // The count label shows the total of 10 even though only the first page of rows is loaded.
        assertEquals("10", text(dir, R.id.tv_directory_count).trim())
        // Scrolling past the end asks for the next page. stopScroll ends the smooth scroll, and
        // rows() then waits for 8 rows.
        list.smoothScrollBy(0, 10000)
        list.stopScroll()
        rows(dir, 8, gd)

        val spinner = dir.findViewById<Spinner>(R.id.spinner)
        StandIn.waitFor { spinner.adapter?.count == 3 }
        lay(dir)
        // Picking filter entry 2 narrows the directory, and the count label drops to 5.
        spinner.setSelection(2)
        lay(dir)
        StandIn.waitFor { text(dir, R.id.tv_directory_count).trim() == "5" }
        rows(dir, 4, gd)

        click(dir, R.id.iv_toolbar_search)
        // The first tap on the search icon precedes typing the term, and the second tap submits
        // it.
        dir.findViewById<EditText>(R.id.et_toolbar_search).setText("Division 1")
        click(dir, R.id.iv_toolbar_search)
        row(rows(dir, 2, gd), 0).findViewById<View>(R.id.tv_phone_value).performClick()
        // The first match for "Division 1" dials one of two numbers, and either is accepted.
        assertTrue(external().data.toString() in listOf("tel:067-410000", "tel:067-410001"))

        dir.findViewById<EditText>(R.id.et_toolbar_search).setText("no such office")
        click(dir, R.id.iv_toolbar_search)
        // A term with no match shows the no_data_available message.
        StandIn.waitFor { text(dir, R.id.tv_error_message) == dir.getString(R.string.no_data_available) }
    }

    @Test
    fun emergencyNumbersByCategoryGiveTheDialIntent() {
        // The floating feedback button opens the emergency phone-number screen.
        click(AppHost.start(), R.id.fab_feedback)
        val screen = AppHost.follow()
        val em = R.id.rv_emergency_phone_number_list
        // The first row's number is shown in Myanmar digits.
        assertEquals("၁၉၉", text(row(rows(screen, 3, em), 0), R.id.tv_phone_1))
        val spinner = screen.findViewById<Spinner>(R.id.spinner)
        assertEquals(3, spinner.adapter.count)
        spinner.setSelection(1)
        lay(screen)
        row(rows(screen, 3, em), 2).findViewById<View>(R.id.tv_phone_1).performClick()
        // In category 1, row 2's first number starts an ACTION_DIAL intent for tel:193.
        external().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:193", "${it.data}") }
    }

    @Test
    fun governmentWebsitesOpenTheirSitesInTheAppsWebPage() {
        val sites = drawer(AppHost.start(), 2)
        val ministry = row(rows(sites, 3), 0)
        ministry.performClick()
        // Clicking a ministry row expands the nested department list inside that row. lay() is
        // needed to bind the nested rows before row 1 is read.
        val departments = ministry.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(View.VISIBLE, departments.visibility)
        lay(sites)
        row(departments, 1).findViewById<View>(R.id.tv_link).performClick()
        assertEquals("${StandIn.url}files/site3.html", link(AppHost.follow()))
        // The third website row opens its page directly, with no nested list in between.
        assertEquals("${StandIn.url}files/site5.html", link(open(sites, 2)))
    }

    @Test
    fun contactUsDialsTermsAndAboutThePortalShow() {
        val main = AppHost.start()
        // Drawer rows 9, 10 and 11 are Contact Us, About and Terms, in that order.
        val contact = drawer(main, 9)
        StandIn.waitFor { text(contact, R.id.tv_contact_phone) == "၀၆၇-၄၁၂၃၄၅" }
        click(contact, R.id.tv_contact_phone)
        assertEquals(Intent.ACTION_DIAL, external().action)
        val about = drawer(main, 10)
        // The About body must be on a TextView that is actually shown, not only present in the
        // tree.
        assertTrue(texts(about.window.decorView).any { it.isShown && it.text.toString() == about.getString(R.string.about_myangov_body) })
        val terms = drawer(main, 11)
        StandIn.waitFor { text(terms, R.id.tv_terms_condition).startsWith("ဤပေါ်တယ်") }
    }

    @Test
    fun publicHolidaysListAndTheCalendarShowsATappedHoliday() {
        val screen = drawer(AppHost.start(), 3) as AppCompatActivity
        val first = row(rows(screen, 6, R.id.rv_holiday_list), 0)
        val name = text(first, R.id.tv_days)
        // The day is the text before " ." in tv_numbers, and the month and year are what follows
        // the first space of tv_month_name. Joined, they are parsed as "dd MMMM yyyy" in the
        // default locale.
        val date = SimpleDateFormat("dd MMMM yyyy").parse(text(first, R.id.tv_numbers).substringBefore(" .") + " " + text(first, R.id.tv_month_name).substringAfter(" "))
        // The toolbar download icon replaces the list with a calendar fragment in R.id.frame.
        click(screen, R.id.iv_toolbar_download)
        lateinit var view: View
        // The loop polls until the fragment has a view and its calendar is shown.
        StandIn.waitFor { view = screen.supportFragmentManager.findFragmentById(R.id.frame)!!.requireView(); view.findViewById<View>(R.id.eventsCalendar).isShown }
        val calendar = view.findViewById<EventsCalendar>(R.id.eventsCalendar)
        // The calendar marks holidays only after they load, so the test waits for the parsed date
        // to carry an event.
        StandIn.waitFor { calendar.hasEvent(java.util.Calendar.getInstance().apply { time = date }) }
        // The calendar pages forward with ">" until its header shows the holiday's month and year.
        while (texts(calendar).none { it.text == SimpleDateFormat("MMMM yyyy").format(date) }) texts(calendar).first { it.text == ">" }.performClick()
        // Tapping the first TextView whose text is the day number selects that day, and the
        // holiday's name and date appear below.
        texts(calendar).first { it.text == SimpleDateFormat("d").format(date) }.performClick()
        assertEquals(name, text(view, R.id.tv_title))
        assertTrue(text(view, R.id.tv_date).endsWith(SimpleDateFormat("dd MMM yyyy").format(date)))
    }

    @Test
    fun weatherShowsTheThreeCitiesAndOpensTheirForecastAndTheOfficialPage() {
        val main = AppHost.start()
        click(main, R.id.card_weather)
        val weather = AppHost.follow()
        StandIn.waitFor { text(weather, R.id.tv_temp_mandalay).endsWith("°C") }
        click(weather, R.id.cl_mandalay_image)
        val forecast = AppHost.follow()
        // Mandalay's latitude is passed to the forecast screen as the "lat" extra.
        assertEquals(21.9747, forecast.intent.getDoubleExtra("lat", 0.0), 1e-6)
        // The forecast lists 48 hourly rows and 8 daily rows.
        rows(forecast, 48, R.id.rv_time_list)
        rows(forecast, 8, R.id.rv_day_list)
        assertEquals("Mandalay", text(forecast, R.id.tv_city))
        // The weather screen is still live under the forecast, so its official-page link can be
        // clicked directly.
        click(weather, R.id.cl_moezala)
        assertTrue(link(AppHost.follow()).contains("daily-weather-forecast"))
    }
}
