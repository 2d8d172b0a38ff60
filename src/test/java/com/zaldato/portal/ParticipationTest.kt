/*
 * E-participation jobs from the app's start against the server stand-in: comments, replies, polls,
 * surveys, and the enquiry and feedback form.
 */
package com.zaldato.portal

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zaldato.portal.activity.ListActivity
import com.zaldato.portal.activity.LoginActivity
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.network.response.NotificationEnquiryListResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ParticipationTest {

    /** The system's file picker, serving the files a user picks. */
    class Picked : ContentProvider() {
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf(u.lastPathSegment)) }
        override fun openFile(u: Uri, m: String) = ParcelFileDescriptor.open(File.createTempFile("pick", "").apply {
            // A name ending in .png gets a real 1200 by 900 image, so the app can scale it; any
            // other name gets the URI's text as its content.
            if ("$u".endsWith(".png")) ImageIO.write(BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", this) else writeText("$u")
        }, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Unlike the decor-view lookups, this searches the activity's content only.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    private fun View.t(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.t(id: Int) = window.decorView.t(id)
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.tap(id: Int) = window.decorView.tap(id)
    private fun Activity.type(id: Int, text: String) = v<EditText>(id).setText(text)
    private fun Activity.shown(id: Int) = v<View>(id).visibility
    /**
     * Each call takes the next started intent off the application's queue, so every started screen
     * can be checked only once.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Taps v; answers the toast with the server's answer. */
    private fun answer(v: View) = ShadowToast.shownToastCount().let { n ->
        v.performClick()
        StandIn.waitFor { ShadowToast.shownToastCount() > n }
        ShadowToast.getTextOfLatestToast().toString()
    }

    /** Row i of a list once it holds n rows, laid out as on a phone. */
    private fun row(a: Activity, id: Int, i: Int, n: Int = i + 1): View {
        val rv = a.v<RecyclerView>(id)
        StandIn.waitFor { (rv.adapter?.itemCount ?: 0) >= n }
        // ORing EXACTLY onto the pixel size builds the same spec that makeMeasureSpec builds for
        // these small sizes.
        rv.measure(1080 or View.MeasureSpec.EXACTLY, 1920 or View.MeasureSpec.EXACTLY)
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads the row count at once, without waiting, and fails if the list has no adapter yet.
     */
    private fun count(a: Activity, id: Int) = a.v<RecyclerView>(id).adapter!!.itemCount

    /** A view of the newest DialogPlus dialog (added to the activity's content). */
    private fun last(a: Activity, id: Int): View = a.v<ViewGroup>(android.R.id.content).run { getChildAt(childCount - 1) }.findViewById(id)

    /** Tile i of the e-participation menu (polls, blogs, discussions, enquiry, feedback), with its controller. */
    private fun open(main: Activity, i: Int) = main.tap(R.id.card_emergency_phone_number).let {
        row(AppHost.follow(), R.id.rv_list, i).performClick()
        var intent: Intent? = null
        // Polls until a started intent appears, because the tile may start the list only after
        // some delay.
        StandIn.waitFor { intent = started(); intent != null }
        Robolectric.buildActivity(ListActivity::class.java, intent).setup()
    }

    private fun section(main: Activity, i: Int) = open(main, i).get()

    /**
     * Opens the comments of the first blog row in the list that the second tile leads to.
     */
    private fun comments(main: Activity) = row(section(main, 1), R.id.rv_blog_list, 0).tap(R.id.iv_comment).let { AppHost.follow() }

    private fun post(c: Activity) {
        c.type(R.id.et_comment, "A comment")
        assertEquals("Comment posted", answer(c.v(R.id.iv_send)))
    }

    /** Edits (text) or deletes (null) through the row's more menu. */
    private fun more(a: Activity, row: View, text: String?): String {
        row.tap(R.id.iv_more)
        // With null it taps delete; otherwise it taps edit, replaces the text and submits,
        // returning the toast in both cases.
        if (text == null) return answer(last(a, R.id.tv_delete))
        last(a, R.id.tv_edit).performClick()
        (last(a, R.id.et_comment) as EditText).setText(text)
        return answer(last(a, R.id.btn_submit))
    }

    /**
     * Joins the like count and dislike count, so one like and no dislike reads "10".
     */
    private fun View.counts() = t(R.id.tv_like_count) + t(R.id.tv_unlike_count)

    @Test
    fun commentPostLikeDislikeEditDeleteButAGuestIsAskedToLogIn() {
        val guest = comments(AppHost.start())
        guest.type(R.id.et_comment, "Hello")
        guest.tap(R.id.iv_send)
        // The guest's send is refused in a DialogPlus dialog and not in a toast.
        assertEquals("You need to login first.", last(guest, R.id.tv_message).t(R.id.tv_message))
        last(guest, R.id.btn_exit).performClick()
        assertEquals(LoginActivity::class.java.name, started().component?.className)

        val main = AppHost.signIn(StandIn.newUser())
        // The list's comment count before posting, used later to find the new comment and to check
        // the totals.
        val before = row(section(main, 1), R.id.rv_blog_list, 0).t(R.id.tv_comment_count).toInt()
        var c = comments(main)
        post(c)
        // With `before` comments already there, the posted one is expected at index before, at the
        // end of the list.
        var r = row(c, R.id.rv_comment_list, before)
        // Like gives "10", liking again takes it back to "00", and dislike then gives "01"; each
        // tap must answer "success".
        for ((id, shown) in listOf(R.id.iv_like to "10", R.id.iv_like to "00", R.id.iv_unlike to "01"))
            assertEquals("success $shown", answer(r.findViewById(id)) + " " + r.counts())
        assertEquals("Message edited", more(c, r, "Edited"))
        assertEquals("Edited", row(c, R.id.rv_comment_list, before).t(R.id.tv_body))

        // A fresh list shows one more comment than before.
        assertEquals("${before + 1}", row(section(main, 1), R.id.rv_blog_list, 0).t(R.id.tv_comment_count))
        c = comments(main)
        // On the reopened comment screen the edited comment is expected first, and it keeps its
        // "01" counts.
        r = row(c, R.id.rv_comment_list, 0)
        assertEquals("Edited 01", r.t(R.id.tv_body) + " " + r.counts())
        assertEquals("Message deleted", more(c, r, null))
        // Deleting brings the count back to its starting value.
        assertEquals(before, count(c, R.id.rv_comment_list))
    }

    @Test
    fun replyPostLikeDislikeEditDelete() {
        val c = comments(AppHost.signIn(StandIn.newUser()))
        post(c)
        // Replies to the last row, which is the comment this test just posted.
        row(c, R.id.rv_comment_list, count(c, R.id.rv_comment_list) - 1).tap(R.id.iv_reply)
        val replies = AppHost.follow()
        // The reply screen repeats the parent comment with its own like button, and a like there
        // reads "10".
        assertEquals("success 10", answer(replies.v(R.id.iv_like)) + " " + replies.window.decorView.counts())
        replies.type(R.id.et_reply, "A reply")
        assertEquals("Reply posted", answer(replies.v(R.id.iv_send)))
        val r = row(replies, R.id.rv_reply_list, 0)
        assertEquals("success 01", answer(r.findViewById(R.id.iv_unlike)) + " " + r.counts())
        assertEquals("Message edited", more(replies, r, "Edited"))
        val edited = row(replies, R.id.rv_reply_list, 0)
        // The row shows the author's name before the edited body.
        assertEquals("Mya Mya: Edited", edited.t(R.id.tv_name) + ": " + edited.t(R.id.tv_body))
        assertEquals("Message deleted", more(replies, edited, null))
        // Deleting the only reply leaves the list empty.
        assertEquals(0, count(replies, R.id.rv_reply_list))
    }

    @Test
    fun pollVoteOnceAndSurveySubmitOnceButAGuestIsSentToLogIn() {
        row(section(AppHost.start(), 0), R.id.rv_polls_list, 0).performClick()
        // A guest's vote button leads to the login screen and not to a vote.
        AppHost.follow().tap(R.id.btn_vote_survey_guest)
        assertEquals(LoginActivity::class.java.name, started().component?.className)

        val main = AppHost.signIn(StandIn.newUser())
        // The first pass votes and submits; the second pass opens a new list and only checks that
        // both are remembered as done.
        for (first in listOf(true, false)) { // then from a new list
            val list = open(main, 0)
            row(list.get(), R.id.rv_polls_list, 0).performClick()
            val poll = AppHost.follow()
            // Waits for all 3 options before picking the second one.
            if (first) row(poll, R.id.rv_list, 1, 3).tap(R.id.rb_name)
            if (first) assertEquals("Thank you", answer(poll.v(R.id.btn_vote_survey)))
            // Whether or not this pass voted, the chosen option's percentage and the thank-you
            // label must be shown.
            assertEquals("54 % " + poll.getString(R.string.thank_for_your_vote), row(poll, R.id.rv_list, 1).t(R.id.tv_percentage) + " " + poll.t(R.id.btn_vote_survey_guest))
            // The second tab holds the surveys.
            list.get().v<TabLayout>(R.id.tab).getTabAt(1)!!.select()
            row(list.get(), R.id.rv_survey_list, 0).performClick()
            val survey = AppHost.follow()
            if (first) row(survey, R.id.rv_list, 0).tap(R.id.rb_name)
            if (first) assertEquals("Thank you", answer(survey.v(R.id.btn_vote_survey)))
            assertEquals(survey.getString(R.string.thank_for_your_survey), survey.t(R.id.btn_vote_survey_guest))
            // Destroying the list returns to the main screen, so the next pass opens a new one.
            list.pause().stop().destroy() // back to the main screen
        }
    }

    /** Picks a file in the file picker the form opened. */
    private fun pick(a: Activity, name: String) = shadowOf(a).nextStartedActivityForResult.intent.let {
        // Answers the form's pick request with a URI that the Picked provider serves.
        shadowOf(a).receiveResult(it, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picker/$name")))
    }

    /**
     * Taps the ll view and waits until iv_check_in shows, which the form needs before it accepts a
     * submission.
     */
    private fun human(form: Activity) = form.tap(R.id.ll).also { StandIn.waitFor { form.shown(R.id.iv_check_in) == View.VISIBLE } }

    @Test
    fun enquiryWithFilesAndItsReplyInNotificationsThenFeedback() {
        Robolectric.setupContentProvider(Picked::class.java, "picker")
        val main = AppHost.signIn(StandIn.newUser())
        val form = section(main, 3)
        val orgs = form.v<Spinner>(R.id.spinner_group)
        // Selecting index 1 needs at least two entries, and the entries arrive asynchronously.
        StandIn.waitFor { (orgs.adapter?.count ?: 0) > 1 }
        orgs.setSelection(1)
        // An enquiry asks for an email, while the feedback form further down hides that field.
        assertEquals(View.VISIBLE, form.shown(R.id.et_email))
        human(form)
        form.tap(R.id.btn_submit)
        // Submitting without a description is stopped by a required-field error.
        assertEquals(form.getString(R.string.require), form.v<EditText>(R.id.et_description).error)
        form.type(R.id.et_description, "Where?")
        for ((i, add) in listOf(R.id.iv_add_1, R.id.iv_add_2, R.id.iv_add_3).withIndex()) {
            form.tap(add)
            pick(form, if (i == 0) "file0.png" else "file$i.pdf")
            // The first two slots get a second tap after their file is picked; the third doesn't.
            if (i < 2) form.tap(add)
        }
        // The third slot shows file2.pdf, the display name the provider returned.
        assertEquals("file2.pdf", form.t(R.id.tv_attach_file_value_3))
        assertEquals("Your enquiry has been sent", answer(form.v(R.id.btn_submit)))

        // Fetches page 1 of the user's sent enquiries through MyModelImpl directly, bypassing the
        // screens.
        val sent = StandIn.call<NotificationEnquiryListResponse> { ok, err -> MyModelImpl.notificationEnquiryList(1, ok, err) }.getOrThrow().data
        // Expects one enquiry, sent to the chosen organisation, with all 3 files stored under
        // /files/.
        assertEquals("1 Ministry of Health 3", sent.size.toString() + sent[0].run { " $organizationName ${listOf(file1, file2, file3).count { "/files/" in it }}" })
        // The 1200-pixel-wide PNG is stored scaled to a width of 1000.
        assertEquals("a wide photo goes scaled to 1000", 1000, ImageIO.read(URL(sent[0].file1)).width)
        // Posts a staff reply through the server URL, which the app should then announce as a
        // notification.
        URL("${StandIn.url}staff/enquiry/reply?enquiryId=${sent[0].enquiryId}&reply=Here").readText()
        // The main screen's notification badge fills in once the reply arrives.
        StandIn.waitFor { main.t(R.id.tv_noti).isNotEmpty() }
        main.tap(R.id.iv_toolbar_notification)
        AppHost.follow().tap(R.id.cl_enquiry)
        row(AppHost.follow(), R.id.rv_list, 0).performClick()
        val detail = AppHost.follow()
        // The detail screen shows the enquiry's body and the reply's body together.
        assertEquals("Where? Here", detail.t(R.id.tv_enquiry_body) + " " + detail.t(R.id.tv_reply_body))

        val feedback = section(main, 4)
        assertEquals(View.GONE, feedback.shown(R.id.et_email))
        feedback.type(R.id.et_description, "Nice app")
        human(feedback)
        // Feedback is submitted through the same form and gets the same confirmation toast.
        assertEquals("Your enquiry has been sent", answer(feedback.v(R.id.btn_submit)))
    }
}
