/*
 * Services and e-participation jobs from the app's start against the server stand-in: services,
 * forms, documents, tenders, jobs, the app gallery, the e-participation menu, blogs, discussions.
 */
package com.zaldato.portal

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.activity.CommentListActivity
import com.zaldato.portal.activity.CoronavirusDiseaseActivity
import com.zaldato.portal.activity.DetailWebViewActivity
import com.zaldato.portal.fragment.BlogListFragment
import com.zaldato.portal.fragment.DiscussionListFragment
import com.zaldato.portal.fragment.EnquiryFragment
import com.zaldato.portal.fragment.PollAndSurveyListFragment
import com.zaldato.portal.utils.LANGUAGE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    /**
     * The view's type is inferred from what the caller expects, so asking for the wrong class
     * fails with a cast error only where the result is used.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()
    /**
     * Clicks the view, then answers whatever screen AppHost.follow gives after that click. Each
     * test uses it as the screen that the click opened.
     */
    private fun open(from: Activity, id: Int): Activity { from.v<View>(id).performClick(); return AppHost.follow() }

    /** Waits until the list shows n rows, lays it out on a phone screen; answers the list. */
    private fun rows(a: Activity, id: Int, n: Int): RecyclerView =
        lay(a.v<RecyclerView>(id).also { rv -> StandIn.waitFor { rv.adapter?.itemCount == n } })
    /**
     * findViewHolderForAdapterPosition sees only rows that are laid out, so row() needs this step.
     * It measures and lays out at exactly 1080 by 1920 pixels, and rows below that height stay
     * without a holder.
     */
    private fun lay(rv: RecyclerView) = rv.apply {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
    /**
     * The !! throws when position i has no bound row, for example an index past the item count or
     * off the laid-out screen.
     */
    private fun row(rv: RecyclerView, i: Int): View = rv.findViewHolderForAdapterPosition(i)!!.itemView
    private fun title(rv: RecyclerView) = row(rv, 0).findViewById<TextView>(R.id.tv_title).text.toString()
    private fun stars(v: View) = v.findViewById<RatingBar>(R.id.rating).rating

    /** Flings the list to its end, where the screen asks for its next page. */
    private fun nextPage(a: Activity, id: Int, n: Int): RecyclerView {
        // The scroll distance of 100,000 pixels is far more than the 1920-pixel list, so the list
        // reaches its end. rows then waits for the count to grow to n.
        a.v<RecyclerView>(id).smoothScrollBy(0, 100_000)
        return rows(a, id, n)
    }

    /**
     * The same icon is clicked before and after the term is typed. Callers then wait on the row
     * count, because the result arrives later.
     */
    private fun search(a: Activity, term: String) {
        a.v<View>(R.id.iv_toolbar_search).performClick()
        a.v<EditText>(R.id.et_toolbar_search).setText(term)
        a.v<View>(R.id.iv_toolbar_search).performClick()
    }

    private fun pick(a: Activity, spinner: Int, i: Int) {
        val s = a.v<Spinner>(spinner)
        // The spinner's entries can arrive after the screen opens, so index i must exist before it
        // can be selected.
        StandIn.waitFor { (s.adapter?.count ?: 0) > i }
        s.setSelection(i, false)
        // Runs the main looper so that anything the selection posted is handled before the test
        // goes on.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Takes the next activity start recorded by the application's shadow, so each call consumes
     * one start, in order. The !! fails when nothing was started.
     */
    private fun sent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
    /**
     * Opening and sharing go through a chooser, so this checks the outer action and then answers
     * the wrapped EXTRA_INTENT.
     */
    private fun chosen(): Intent = sent().also { assertEquals(Intent.ACTION_CHOOSER, it.action) }.getParcelableExtra(Intent.EXTRA_INTENT)!!

    private fun rate(detail: Activity, n: Float) {
        assertEquals(View.VISIBLE, detail.v<View>(R.id.rating).visibility)
        // Setting the rating in code makes the bar report a change, and the thanks toast below is
        // what the test waits on. waitFor gives up after its default of 10 seconds.
        detail.v<RatingBar>(R.id.rating).rating = n
        StandIn.waitFor { ShadowToast.getTextOfLatestToast() == "Thank you for your rating" }
    }

    @Test
    fun servicesFilterSearchPageOpenAndRate() {
        val main = AppHost.signIn(StandIn.newUser())
        val list = open(main, R.id.iv_services)
        rows(list, R.id.rv_service_list, 4)
        // The count label carries a leading space and gives the total, 6, while the first page
        // shows only 4 rows.
        assertEquals(" 6", list.text(R.id.tv_service_count))
        nextPage(list, R.id.rv_service_list, 6)
        // The online filter leaves 3 of the 6 services. Offline followed by spinner entry 2 gives
        // a count of 2.
        list.v<View>(R.id.tv_service_online).performClick()
        rows(list, R.id.rv_service_list, 3)
        list.v<View>(R.id.tv_service_offline).performClick()
        pick(list, R.id.spinner, 2)
        StandIn.waitFor { list.text(R.id.tv_service_count) == " 2" }
        list.v<View>(R.id.tv_service_all).performClick()
        StandIn.waitFor { list.text(R.id.tv_service_lbl) == list.getString(R.string.services_) } // its answer first
        pick(list, R.id.spinner, 3)
        StandIn.waitFor { list.text(R.id.tv_service_count) == " 1" }
        search(list, "Service 3")
        var rv = rows(list, R.id.rv_service_list, 1)
        // Before this test rates it, the searched service shows 4 stars.
        assertEquals(4f, stars(row(rv, 0)))
        row(rv, 0).performClick()
        val detail = AppHost.follow() as DetailWebViewActivity
        // The detail screen repeats the title of the row that was tapped.
        assertEquals(row(rv, 0).findViewById<TextView>(R.id.tv_title).text, detail.text(R.id.tv_title))
        rate(detail, 2f)
        detail.finish()
        val screen = (list as FragmentActivity).supportFragmentManager
        val services = screen.findFragmentById(R.id.frame)!!
        // Capping the fragment at STARTED and then at RESUMED pauses and resumes it without
        // leaving the screen. After that the row shows 2 stars, the rating just given.
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED))
            screen.beginTransaction().setMaxLifecycle(services, state).commitNow()
        assertEquals(2f, stars(row(rows(list, R.id.rv_service_list, 1), 0)))
        list.v<View>(R.id.iv_toolbar_search).performClick()
        // A second click on the search icon while the term stays typed gives the server's answer,
        // and the row then reads 3.5 stars.
        StandIn.waitFor { stars(row(rows(list, R.id.rv_service_list, 1), 0)) == 3.5f }
        // rv still works here because rows answers the same RecyclerView, found by id, each time.
        row(rv, 0).performClick()
        // The rating bar is looked up in the detail screen's whole window. It shows 2, this user's
        // rating.
        assertEquals(2f, stars(AppHost.follow().window.decorView))
    }

    @Test
    fun formsDocumentsTendersAndJobsOpenDownloadAndShare() {
        // This test does not sign in, unlike the services and gallery tests.
        val main = AppHost.start()
        val forms = open(main, R.id.iv_forms)
        rows(forms, R.id.rv_form_list, 4)
        pick(forms, R.id.spinner, 2)
        StandIn.waitFor { forms.text(R.id.tv_form_count) == " 2" }
        search(forms, "Form 2")
        var rv = rows(forms, R.id.rv_form_list, 1)
        row(rv, 0).performClick()
        // Tapping a form row opens its PDF through a chooser. The download button starts the
        // address directly, and share sends it as text.
        assertTrue(chosen().data.toString().endsWith("/files/form2-$LANGUAGE.pdf"))
        row(rv, 0).findViewById<View>(R.id.btn_download).performClick()
        assertTrue(sent().data.toString().endsWith("/files/form2-$LANGUAGE.pdf"))
        row(rv, 0).findViewById<View>(R.id.iv_share).performClick()
        assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/files/form2-$LANGUAGE.pdf"))

        val docs = open(main, R.id.iv_documents)
        rows(docs, R.id.rv_document_list, 4)
        rv = nextPage(docs, R.id.rv_document_list, 6)
        // Index 5 is the sixth row, which exists only after the second page has loaded.
        row(rv, 5).performClick()
        assertTrue(chosen().data.toString().endsWith("/files/document6-$LANGUAGE.pdf"))

        val tenders = open(main, R.id.iv_tenders)
        rv = rows(tenders, R.id.rv_tender_list, 4)
        val latest = title(rv)
        pick(tenders, R.id.spinner_sort, 1)
        // The sort option is accepted once at least 4 rows are back and row 0's title has changed.
        // lay runs again so that row 0 is bound to the new data.
        StandIn.waitFor { rv.adapter!!.itemCount >= 4 && title(lay(rv)) != latest }
        row(rv, 0).findViewById<View>(R.id.iv_share_tenders).performClick()
        // After the sort, the first tender's shared text ends with tender6.png.
        assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/files/tender6.png"))
        row(rv, 0).performClick()
        // Both tender rows and job rows open CoronavirusDiseaseActivity.
        assertTrue(AppHost.follow() is CoronavirusDiseaseActivity)

        val jobs = open(main, R.id.iv_job_vacancy)
        rows(jobs, R.id.rv_job_and_vacancy_list, 4)
        search(jobs, "Job 2")
        row(rows(jobs, R.id.rv_job_and_vacancy_list, 1), 0).performClick()
        assertTrue(AppHost.follow() is CoronavirusDiseaseActivity)
    }

    @Test
    fun mobileAppGalleryPagesStoreLinksAndRating() {
        val main = AppHost.signIn(StandIn.newUser())
        val list = open(main, R.id.card_mobile_app_gallery)
        rows(list, R.id.rv_list, 4)
        // Unlike the services count, this count has no leading space.
        assertEquals("6", list.text(R.id.tv_mobile_app_gallery_count))
        row(nextPage(list, R.id.rv_list, 6), 0).performClick()
        val detail = AppHost.follow()
        detail.v<View>(R.id.iv_play_store).performClick()
        // After the second page has loaded, the first row is app1, and its store button starts a
        // market URI.
        assertEquals("market://details?id=mm.gov.app1", sent().data.toString())
        rate(detail, 3f)
        // When the gallery is opened again after a rating of 3, its first row shows 4 stars.
        assertEquals(4f, stars(row(rows(open(main, R.id.card_mobile_app_gallery), R.id.rv_list, 4), 0)))
        // The services list still shows its first page after the gallery steps.
        rows(open(main, R.id.iv_services), R.id.rv_service_list, 4)
    }

    @Test
    fun eParticipationTilesOpenTheirSections() {
        // The tile under card_emergency_phone_number opens a menu of 5 rows. The next test uses
        // rows 1 and 2 of it for blogs and discussions.
        val rv = rows(open(AppHost.start(), R.id.card_emergency_phone_number), R.id.rv_list, 5)
        listOf(PollAndSurveyListFragment::class, BlogListFragment::class, DiscussionListFragment::class,
            EnquiryFragment::class, EnquiryFragment::class).forEachIndexed { i, type ->
            row(rv, i).performClick()
            val screen = AppHost.follow() as FragmentActivity
            // The looper runs so that the new screen's fragment is in R.id.frame before it is
            // checked.
            ShadowLooper.idleMainLooper()
            assertTrue(type.isInstance(screen.supportFragmentManager.findFragmentById(R.id.frame)))
        }
    }

    @Test
    fun blogsAndDiscussionsListSearchOpenAndComments() {
        val menu = rows(open(AppHost.start(), R.id.card_emergency_phone_number), R.id.rv_list, 5)
        // Each Triple gives the menu row, the list's view id and a search term matching one item.
        // Both sections then go through the same steps.
        for ((tile, id, term) in listOf(Triple(1, R.id.rv_blog_list, "Blog 2"), Triple(2, R.id.rv_discussion_list, "Discussion 2"))) {
            row(menu, tile).performClick()
            val list = AppHost.follow()
            rows(list, id, 4)
            nextPage(list, id, 6)
            search(list, term)
            val rv = rows(list, id, 1)
            // The comment count on a row and the comment icon on the detail screen both open
            // CommentListActivity.
            row(rv, 0).findViewById<View>(R.id.tv_comment_count).performClick()
            assertTrue(AppHost.follow() is CommentListActivity)
            row(rv, 0).performClick()
            val detail = AppHost.follow() as DetailWebViewActivity
            assertEquals(row(rv, 0).findViewById<TextView>(R.id.tv_title).text, detail.text(R.id.tv_title))
            detail.v<View>(R.id.iv_comment).performClick()
            assertTrue(AppHost.follow() is CommentListActivity)
        }
    }
}
