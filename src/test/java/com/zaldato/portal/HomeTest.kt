/*
 * The main screen's jobs from the app's start against the server stand-in: Home (banners, latest
 * news, announcements, exchange rates), recent items, the breaking-news ticker, notifications,
 * inviting friends and the toolbar search.
 */
package com.zaldato.portal

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.activity.*
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.network.request.CommentActionRequest
import com.zaldato.portal.network.request.ReplyActionRequest
import com.zaldato.portal.utils.SECRET_KEY
import com.zaldato.portal.utils.encrypt
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each test starts from AppHost.start or AppHost.signIn and drives the main screen and the screens
 * it opens. Started intents are read in one of two ways: next() and chooser() pop them without
 * creating a screen, while AppHost.follow() turns one into a live activity. Lists fill once the
 * server answers, so tests wait on adapter counts before lay() and row() bind the rows. Some tests
 * queue requests through MyModelImpl before the app starts, so that notification counts include
 * them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    /**
     * Discarding every queued intent makes the next call to next() see only intents started after
     * this point.
     */
    private fun drain() { while (next() != null) Unit }
    /**
     * Sharing starts a chooser. The share intent itself, carrying EXTRA_TEXT, is the chooser's
     * EXTRA_INTENT.
     */
    private fun chooser(): Intent = next()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

    /** The activity laid out on a phone-sized screen, as a user sees it. */
    private fun <T : Activity> lay(a: T): T = a.also {
        val root = a.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * The wait runs until the wall clock passes ms from now, by handing StandIn.waitFor a time
     * condition.
     */
    private fun idle(ms: Long) { val end = System.currentTimeMillis() + ms; StandIn.waitFor { System.currentTimeMillis() > end } }
    private fun count(rv: RecyclerView) = rv.adapter?.itemCount ?: 0
    private fun row(a: Activity, rv: RecyclerView, i: Int): View { rv.scrollToPosition(i); lay(a); return rv.findViewHolderForAdapterPosition(i)!!.itemView }

    /** The first list on screen that has rows, once the stand-in's answer has arrived. */
    private fun list(a: Activity): RecyclerView {
        // This searches depth-first and returns the first RecyclerView that already has rows, so
        // an empty placeholder list is skipped.
        fun find(v: View): RecyclerView? = if (v is RecyclerView && count(v) > 0) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var rv: RecyclerView? = null
        StandIn.waitFor { rv = find(a.window.decorView); rv != null }
        return rv!!
    }

    @Test
    fun homeShowsBannersNewsAnnouncementsAndTheChosenRate() {
        val main = AppHost.start()
        val news = main.findViewById<RecyclerView>(R.id.rv_latest_news_list)
        val rate = main.findViewById<TextView>(R.id.tv_pick_value)
        // Four parts are awaited together: three banners, four news rows, four announcements, and
        // the rate for the first currency.
        StandIn.waitFor { count(main.findViewById(R.id.rv_banner_list)) == 3 && count(news) == 4 &&
            count(main.findViewById(R.id.rv_announcement_list)) == 4 && rate.text.startsWith("1,385.6") }
        val picker = main.findViewById<NumberPicker>(R.id.np_exchange)
        // The picker's listener is called as if the value moved from 1 to 36. The rate label then
        // reads the amount, two spaces, and the MMK string.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, 1, 36)
        assertEquals("2,100.0  " + main.getString(R.string.mmk), rate.text.toString())

        val story = row(main, news, 0)
        story.findViewById<View>(R.id.iv_share_news).performClick()
        assertEquals(StandIn.url + "files/news1.html", chooser().getStringExtra(Intent.EXTRA_TEXT))
        story.performClick()
        assertTrue(AppHost.follow() is DetailWebViewActivity)
        main.findViewById<View>(R.id.tv_see_all).performClick()
        // See All starts the list screen with "from" set to the latest-news title. The
        // announcements link does the same with its own title.
        assertEquals(main.getString(R.string.latest_news), next()!!.getStringExtra("from"))
        main.findViewById<View>(R.id.tv_announcement_more).performClick()
        assertEquals(main.getString(R.string.announcements), next()!!.getStringExtra("from"))
    }

    @Test
    fun itemsOpenedAnywhereComeFirstUnderRecentAndCanBeReopenedRemovedAndCleared() {
        val main = lay(AppHost.start())
        // Recent is cleared first, so only the items opened in this test are counted.
        main.findViewById<View>(R.id.tv_clear_all).performClick()
        StandIn.waitFor { count(main.findViewById(R.id.rv_announcement_list)) > 0 }
        row(main, main.findViewById(R.id.rv_latest_news_list), 0).performClick()
        row(main, main.findViewById(R.id.rv_announcement_list), 0).performClick()
        drain()
        // Each tile opens a list, and opening its first row adds one recent item. With the news
        // and the announcement above, that makes 7 items.
        for (tile in listOf(R.id.iv_documents, R.id.iv_forms, R.id.iv_services, R.id.iv_tenders, R.id.iv_job_vacancy)) {
            main.findViewById<View>(tile).performClick()
            val screen = lay(AppHost.follow())
            row(screen, list(screen), 0).performClick()
            drain()
        }
        val home = lay(AppHost.start())
        val recent = home.findViewById<RecyclerView>(R.id.rv_recent_list)
        assertEquals(7, count(recent))
        // The most recently opened item comes first. The job-vacancy tile was opened last, so its
        // type leads.
        assertEquals("Jobs & Vacancies", row(home, recent, 0).findViewById<TextView>(R.id.tv_type).text.toString())
        // Row 6 is the oldest item, the first news story, and it can still be reopened.
        row(home, recent, 6).performClick()
        assertNotNull(next())
        // Clearing one row leaves 6, and Clear All then empties the list.
        row(home, recent, 0).findViewById<View>(R.id.iv_clear).performClick()
        assertEquals(6, count(recent))
        home.findViewById<View>(R.id.tv_clear_all).performClick()
        assertEquals(0, count(recent))
    }

    @Test
    fun theTickerShowsBreakingNewsAndOpensIt() {
        val main = AppHost.start()
        val ticker = main.findViewById<TextView>(R.id.tv_breaking_news_value)
        val news = main.findViewById<RecyclerView>(R.id.rv_latest_news_list)
        StandIn.waitFor { count(news) > 0 }
        val first = row(main, news, 0).findViewById<TextView>(R.id.tv_title).text.toString()
        // The ticker must begin with the first latest-news title, and tapping it opens that story.
        StandIn.waitFor { ticker.text.trim().startsWith(first) }
        ticker.performClick()
        val detail = AppHost.follow()
        assertTrue(detail is BreakingNewsDetailActivity)
        assertEquals(first, detail.intent.getStringExtra("title"))
        assertTrue(shadowOf(detail.findViewById<WebView>(R.id.wv_breaking_news)).lastLoadDataWithBaseURL.data.contains("<img src=\"${StandIn.url}files/news1.png\">"))
    }

    /**
     * A login is used to look up a user's id, with the password that newUser accounts have.
     */
    private fun userId(email: String) = StandIn.call { ok, err -> MyModelImpl.login(LoginVO(encrypt(email, SECRET_KEY), encrypt("secret12", SECRET_KEY)), ok, err) }.getOrThrow().user.userid.toString()

    @Test
    fun notificationsCountAndListWhatIsNewForTheUser() {
        val (a, b) = StandIn.newUser() to StandIn.newUser()
        val (idA, idB) = userId(a) to userId(b)
        val mine = StandIn.call { ok, err -> MyModelImpl.comment(CommentActionRequest(idA, "A", "5001", "first"), ok, err) }.getOrThrow()
        // B replies to A's comment on item 5001, naming idA, and then comments on the same item.
        // The last call adds an enquiry from A with three empty file parts.
        StandIn.call { ok, err -> MyModelImpl.reply(ReplyActionRequest(idB, "B", mine.messageId.toString(), "reply", idA), ok, err) }.getOrThrow()
        StandIn.call { ok, err -> MyModelImpl.comment(CommentActionRequest(idB, "B", "5001", "second"), ok, err) }.getOrThrow()
        fun f(n: String) = MultipartBody.Part.createFormData(n, "", "".toRequestBody())
        fun t(s: String) = s.toRequestBody()
        StandIn.call { ok, err -> MyModelImpl.addEnquiry(f("file1"), f("file2"), f("file3"), t("When?"), t("question"), t(a), t("Ministry of Information"), t(idA), ok, err) }.getOrThrow()

        val main = AppHost.signIn(a)
        val badge = main.findViewById<TextView>(R.id.tv_noti)
        // After A signs in, the badge must reach 20, which includes the items created above.
        StandIn.waitFor { badge.text == "20" }
        main.findViewById<View>(R.id.iv_toolbar_notification).performClick()
        val noti = lay(AppHost.follow())
        assertEquals("6", noti.findViewById<TextView>(R.id.tv_tender_number).text.toString())
        // Each section opens a list, and that list's first row must start some activity.
        for (section in listOf(R.id.cl_tender, R.id.cl_job, R.id.cl_announcement, R.id.cl_comment, R.id.cl_blog, R.id.cl_enquiry)) {
            noti.findViewById<View>(section).performClick()
            val screen = lay(AppHost.follow())
            row(screen, list(screen), 0).performClick()
            assertNotNull(next())
        }
        noti.findViewById<View>(R.id.cl_event).performClick()
        // The event section starts the CoronavirusDiseaseActivity directly instead of a list.
        assertEquals(CoronavirusDiseaseActivity::class.java.name, next()!!.component!!.className)
        val again = AppHost.start().findViewById<TextView>(R.id.tv_noti)
        // After the sections have been opened, a fresh start shows only 2.
        StandIn.waitFor { again.text == "2" }
        // Offline no count arrives, and the icon opens nothing.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // With no active network, a re-shown main screen gets no count, and tapping the icon
        // queues no intent.
        AppHost.show(main.intent).findViewById<View>(R.id.iv_toolbar_notification).performClick()
        assertNull(next())
    }

    @Test
    fun inviteFriendsSharesTheAppLink() {
        val main = lay(AppHost.start())
        val menu = main.findViewById<RecyclerView>(R.id.rv_header_menu_list)
        // The tap is repeated inside the condition, and each try opens a new chooser, until the
        // share text ends with a space and the app link.
        StandIn.waitFor {
            row(main, menu, 6).performClick()
            chooser().getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(" " + StandIn.url + "files/applink.html")
        }
    }

    @Test
    fun searchFindsNewsPageAfterPageAndAnEmptyTermSendsNothing() {
        AppHost.start().findViewById<View>(R.id.iv_toolbar_search).performClick()
        val search = lay(AppHost.follow())
        val results = search.findViewById<RecyclerView>(R.id.rv_overall_search)
        // Searching with an empty term sends nothing. After 500 ms the results are still empty.
        search.findViewById<View>(R.id.iv_toolbar_search).performClick()
        idle(500)
        assertEquals(0, count(results))
        search.findViewById<EditText>(R.id.et_toolbar_search).setText("news")
        search.findViewById<View>(R.id.iv_toolbar_search).performClick()
        // The first page for "news" holds 4 results. The fling reaches the end and loads the next
        // page, for 6 in all.
        StandIn.waitFor { count(results) == 4 }
        lay(search)
        results.fling(0, 8000)
        StandIn.waitFor { count(results) == 6 }
        // Every one of the six titles must start with the same Myanmar word.
        for (i in 0 until 6) assertTrue(row(search, results, i).findViewById<TextView>(R.id.tv_title).text.startsWith("သတင်း"))
    }
}
