/*
 * News and media from the app's start against the server stand-in: latest news and announcements
 * (pages, sort, search, detail), newspapers, videos and tutorials, the photo gallery and settings.
 * The stand-in serves 4 items a page, 6 of each list.
 */
package com.zaldato.portal

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.activity.ChangePasswordActivity
import com.zaldato.portal.activity.DetailWebViewActivity
import com.zaldato.portal.activity.PhotoViewDetailActivity
import com.zaldato.portal.activity.SettingActivity
import com.zaldato.portal.fragment.CheckEmailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NewsMediaTest {
    /**
     * A getter, so every use reads the application of the test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Lays the window out on a tall screen, as a frame would (the next idle lays it out again). */
    private fun lay(v: View) {
        val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // Lays out the root view and not just v, so the whole window gets its size and every
        // RecyclerView in it binds rows.
        v.rootView.apply { measure(spec(1080), spec(4000)); layout(0, 0, 1080, 4000) }
    }

    /**
     * Scrolling first brings row i into the laid-out range; without it, a row past the screen
     * would have no view holder and the !! would throw.
     */
    private fun row(rv: RecyclerView, i: Int): View { rv.scrollToPosition(i); lay(rv); return rv.findViewHolderForAdapterPosition(i)!!.itemView }
    private fun count(rv: RecyclerView) = rv.adapter?.itemCount ?: 0
    private fun started(): Intent = shadowOf(app).nextStartedActivity
    /**
     * A share or open goes through a chooser, and the real intent is the one carried in the
     * chooser's EXTRA_INTENT.
     */
    private fun inChooser(): Intent = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    private fun drawer(main: Activity, position: Int): Activity {
        // Drawer rows are counted from 0, so position 1 here leads to newspapers and position 8 to
        // settings, as the tests below use them.
        row(main.findViewById(R.id.rv_header_menu_list), position).performClick()
        return AppHost.follow()
    }

    /** Shows a list of 4 and its count of 6, reaches its end and waits for the second page. */
    private fun pages(list: Activity, rvId: Int, countId: Int): RecyclerView {
        val rv = list.findViewById<RecyclerView>(rvId)
        // The first page holds 4 items, while the count label already shows the full total of 6.
        StandIn.waitFor { count(rv) == 4 }
        assertEquals("6", list.findViewById<TextView>(countId).text.toString().trim())
        rv.scrollToPosition(3)
        lay(rv)
        // A downward fling from the last loaded row is what asks the list for its next page; the
        // count then becomes 4 + 2 = 6.
        rv.fling(0, 20000)
        StandIn.waitFor { count(rv) == 6 }
        return rv
    }

    /** Types the term into the toolbar's search field and taps search (the first tap opens it). */
    private fun search(list: Activity, term: String) {
        // The first tap only opens the search field, and the second tap, after typing, submits the
        // term.
        list.findViewById<View>(R.id.iv_toolbar_search).performClick()
        list.findViewById<EditText>(R.id.et_toolbar_search).setText(term)
        list.findViewById<View>(R.id.iv_toolbar_search).performClick()
    }

    /** Picks "most viewed" in the sort spinner (after its first, set-up selection) and waits for page 1. */
    private fun mostViewed(list: Activity, rv: RecyclerView) {
        lay(rv)
        // Running the pending main-looper work first lets the spinner's own set-up selection fire
        // before the test, so setSelection(1) counts as a real change.
        ShadowLooper.idleMainLooper()
        list.findViewById<Spinner>(R.id.spinner_sort).setSelection(1)
        lay(rv)
        // Changing the sort reloads from page 1, so the list settles at 4 items again.
        StandIn.waitFor { count(rv) == 4 }
    }

    @Test
    fun latestNewsPagesSortsSearchesAndOpensAStory() {
        val main = AppHost.start()
        main.findViewById<View>(R.id.tv_see_all).performClick()
        val list = AppHost.follow()
        val rv = pages(list, R.id.rv_news_list, R.id.tv_news_count)
        search(list, "news 3")
        // A search for one item's number leaves exactly one row.
        StandIn.waitFor { count(rv) == 1 }
        mostViewed(list, rv)
        row(rv, 0).performClick()
        // With the most-viewed order the first row is expected to be item 6, which the share link
        // below confirms.
        val detail = AppHost.follow() as DetailWebViewActivity
        detail.findViewById<View>(R.id.tv_a_plus).performClick()
        // One tap on A+ is expected to set the web view's default font size to 14.
        assertEquals(14, detail.findViewById<android.webkit.WebView>(R.id.wv_detail).settings.defaultFontSize)
        detail.findViewById<View>(R.id.iv_share).performClick()
        assertTrue(inChooser().getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/news6.html"))
    }

    @Test
    fun announcementsPageSortSearchAndOpenTheAttachment() {
        val main = AppHost.start()
        main.findViewById<View>(R.id.tv_announcement_more).performClick()
        val list = AppHost.follow()
        val rv = pages(list, R.id.rv_announcement_list, R.id.tv_announcement_count)
        search(list, "announcement 3")
        StandIn.waitFor { count(rv) == 1 }
        mostViewed(list, rv)
        row(rv, 0).performClick()
        val detail = AppHost.follow()
        val attachment = detail.findViewById<Button>(R.id.btn_download_detail_wb_view)
        // A story with an attachment shows its button labelled with the view text.
        assertEquals(detail.getString(R.string.lb_view), attachment.text)
        attachment.performClick()
        // Tapping the attachment starts a plain ACTION_VIEW on the PDF's address, with no chooser
        // around it.
        started().let { assertEquals(Intent.ACTION_VIEW, it.action); assertTrue(it.dataString!!.endsWith("/announcement6.pdf")) }
        detail.findViewById<View>(R.id.iv_share).performClick()
        assertTrue(inChooser().getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/announcement6.html"))
    }

    @Test
    fun newspapersPageAndSearchAndARowOpensThePaper() {
        val list = drawer(AppHost.start(), 1)
        val rv = pages(list, R.id.rv_news_list, R.id.tv_news_count)
        search(list, "No. 3")
        StandIn.waitFor { count(rv) == 1 }
        row(rv, 0).performClick()
        // A newspaper row has no detail screen; the tap goes straight to opening the paper's PDF
        // through a chooser.
        assertTrue(inChooser().dataString!!.endsWith("/paper3-my.pdf"))
    }

    @Test
    fun videosSortAndTutorialsListAndATapPlays() {
        val main = AppHost.start()
        val videos = drawer(main, 4)
        val rv = pages(videos, R.id.rv_video_list, R.id.tv_video_count)
        // Videos are sorted but never searched; after the sort, the first row plays video 6.
        mostViewed(videos, rv)
        row(rv, 0).performClick()
        started().let { assertEquals(Intent.ACTION_VIEW, it.action); assertTrue(it.dataString!!.endsWith("/video6.mp4")) }

        // Tutorials reuse the video list's layout id, and they aren't sorted or paged here.
        val tutorials = drawer(main, 7).findViewById<RecyclerView>(R.id.rv_video_list)
        StandIn.waitFor { count(tutorials) == 4 }
        row(tutorials, 1).performClick()
        // Positions count from 0 and the file names count from 1, so row 1 plays tutorial2.
        assertTrue(started().dataString!!.endsWith("/tutorial2.mp4"))
    }

    @Test
    fun aGalleryPhotoOpensTheSwipingViewThereAndDownloads() {
        val gallery = drawer(AppHost.start(), 5).findViewById<RecyclerView>(R.id.rv_photo_gallery_list)
        // The gallery waits for all 6 photos at once and doesn't page.
        StandIn.waitFor { count(gallery) == 6 }
        row(gallery, 2).performClick()
        val detail = AppHost.follow() as PhotoViewDetailActivity
        val pager = detail.findViewById<RecyclerView>(R.id.rv_photo_detail)
        lay(pager)
        // The swiping view opens on the photo that was tapped, here position 2.
        assertEquals(2, (pager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        pager.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_photo_download).performClick()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // Downloading from position 2 queues exactly one DownloadManager request, for the file
        // numbered 3.
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().endsWith("/photo3-my.png"))
    }

    @Test
    fun settingsShowTheVersionAndItsRowsOpenTheirScreens() {
        val guest = drawer(AppHost.start(), 8) as SettingActivity
        // A guest's settings hide the change-password row.
        assertEquals(View.GONE, guest.findViewById<View>(R.id.tv_change_password).visibility)

        val settings = drawer(AppHost.signIn(StandIn.newUser()), 8)
        // The version label is checked against "Version - 1.5".
        assertEquals("Version - 1.5", settings.findViewById<TextView>(R.id.tv_version).text.toString())
        settings.findViewById<View>(R.id.tv_change_password).performClick()
        assertTrue(AppHost.follow() is ChangePasswordActivity)
        settings.findViewById<View>(R.id.tv_change_email).performClick()
        val list = AppHost.follow() as AppCompatActivity
        // Idling the looper lets the fragment transaction commit, so findFragmentById can find
        // CheckEmailFragment.
        ShadowLooper.idleMainLooper()
        assertTrue(list.supportFragmentManager.findFragmentById(R.id.frame) is CheckEmailFragment)
    }
}
