/*
 * Hosts one content screen whose toolbar and fragment are chosen by the extras it was launched
 * with. The newIntent overloads pack a title, a "from" key, a value and a path, plus sometimes a
 * NotificationEnquiryVO or a blog list. onCreate then reads these in init, fills the toolbar,
 * wires the toolbar buttons and places the fragment matched to "from" into R.id.frame. The "from"
 * string picks both the fragment and which fragment arguments it gets (path, from or value). Some
 * branches also reveal the search icon, and the public holiday screen gets a download/list toggle
 * that swaps fragments in place.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.fragment.app.Fragment

import com.zaldato.portal.R
import com.zaldato.portal.data.vos.BlogVO
import com.zaldato.portal.data.vos.NotificationEnquiryVO
import com.zaldato.portal.fragment.AboutMyanGovFragment
import com.zaldato.portal.fragment.AnnouncementListFragment
import com.zaldato.portal.fragment.BlogListFragment
import com.zaldato.portal.fragment.CheckEmailFragment
import com.zaldato.portal.fragment.CommissionAndCommitteeListFragment
import com.zaldato.portal.fragment.ContactUsFragment
import com.zaldato.portal.fragment.DiscussionListFragment
import com.zaldato.portal.fragment.DocumentListFragment
import com.zaldato.portal.fragment.EParticipateListFragment
import com.zaldato.portal.fragment.EditProfileFragment
import com.zaldato.portal.fragment.EnquiryFragment
import com.zaldato.portal.fragment.FormListFragment
import com.zaldato.portal.fragment.GovernmentOrganizationListFragment
import com.zaldato.portal.fragment.HistoryListFragment
import com.zaldato.portal.fragment.HluttawListFragment
import com.zaldato.portal.fragment.JobAndVacancyListFragment
import com.zaldato.portal.fragment.JudicialOfficeListFragment
import com.zaldato.portal.fragment.MinistriesListFragment
import com.zaldato.portal.fragment.MobileAppGalleryListFragment
import com.zaldato.portal.fragment.MyanmarFragment
import com.zaldato.portal.fragment.NewsListFragment
import com.zaldato.portal.fragment.NewspaperListFragment
import com.zaldato.portal.fragment.NonGovernmentOrganizationListFragment
import com.zaldato.portal.fragment.NotificationBlogListFragment
import com.zaldato.portal.fragment.NotificationCommentListFragment
import com.zaldato.portal.fragment.NotificationEnquiryDetailFragment
import com.zaldato.portal.fragment.NotificationEnquiryListFragment
import com.zaldato.portal.fragment.PhotoGalleryListFragment
import com.zaldato.portal.fragment.PollAndSurveyListFragment
import com.zaldato.portal.fragment.PublicHolidayListFragment
import com.zaldato.portal.fragment.ServiceListFragment
import com.zaldato.portal.fragment.StateRegionGovernmentListFragment
import com.zaldato.portal.fragment.StateRegionHluttawListFragment
import com.zaldato.portal.fragment.TenderListFragment
import com.zaldato.portal.fragment.TermsAndConditionFragment
import com.zaldato.portal.fragment.TutorialListFragment
import com.zaldato.portal.fragment.UnionGovernmentListFragment
import com.zaldato.portal.fragment.VideoListFragment
import com.zaldato.portal.fragment.WeatherListFragment
import com.zaldato.portal.fragment.WebsiteListFragment

import kotlinx.android.synthetic.main.activity_list.*

class ListActivity : BaseActivity() {
    // Shown in both path views and passed to several list fragments; assigned only in init, so
    // reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var path: String
    // Compared in loadData and listener against getString results, so a caller must pass the
    // resource string for the current locale (or one of the literal "noti_*" keys) or no branch
    // matches.
    private lateinit var from: String
    // Stays empty only until init overwrites it from the VALUE extra; forwarded as the filter
    // argument to the services, forms, documents, blogs and latest news fragments.
    private var value = ""
    private var string = ""

    // Extra keys shared by the newIntent builders and init/loadData; both sides must use the same
    // constant for an extra to be found.
    companion object {
        private const val FROM = "from"
        private const val VALUE = "value"
        private const val PATH = "path"
        private const val TITLE = "title"
        private const val BLOG_VO_LIST = "blog_vo_list"
        private const val NOTI_ENQUIRY_VO = "noti_enquiry_vo"

        /**
         * All four strings are required, because init casts each extra with "as String" and a
         * missing one makes that cast throw when the screen opens.
         */
        fun newIntent(context : Context, title: String, from: String, value: String, path: String): Intent {
            return Intent(context, ListActivity::class.java).apply {
                putExtra(FROM, from)
                putExtra(VALUE, value)
                putExtra(PATH, path)
                putExtra(TITLE, title)
            }
        }

        /**
         * Used for the "noti_enquiry_detail" case, whose branch in loadData reads the VO back with
         * getSerializableExtra under NOTI_ENQUIRY_VO.
         */
        fun newIntent(context : Context, title: String, from: String, value: String, path: String,
                      vo : NotificationEnquiryVO): Intent {
            return Intent(context, ListActivity::class.java).apply {
                putExtra(FROM, from)
                putExtra(VALUE, value)
                putExtra(PATH, path)
                putExtra(TITLE, title)
                putExtra(NOTI_ENQUIRY_VO, vo)
            }
        }

        /**
         * The list parameter is nullable but is unwrapped with !!, so passing null throws
         * NullPointerException here rather than starting the activity.
         */
        fun newIntent(context : Context, title: String, from: String, value: String, path: String,
                      blogVOList: ArrayList<BlogVO>?): Intent {
            return Intent(context, ListActivity::class.java).apply {
                putExtra(FROM, from)
                putExtra(VALUE, value)
                putExtra(PATH, path)
                putExtra(TITLE, title)
                putExtra(BLOG_VO_LIST, blogVOList!!)
            }
        }
    }

    // The order matters: init must run first because setUpToolbar, listener and loadData all read
    // the fields and title it assigns.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        init()
        setUpToolbar()
        listener()
        loadData()
    }

    private fun init() {
        // Each cast throws if its extra is absent; assigning title sets the Activity's own title,
        // which setUpToolbar reads back.
        from = intent.getStringExtra(FROM) as String
        value = intent.getStringExtra(VALUE) as String
        path = intent.getStringExtra(PATH) as String
        title = intent.getStringExtra(TITLE) as String
        Log.d("test_data", "from = $from")

        val animation = TranslateAnimation(100f, 0f, 0f, 0f).apply {
            duration = 1500
            repeatCount = 100
            repeatMode = Animation.RESTART
            fillAfter = true
        }
    }

    // Fills the toolbar from the values init stored; the same path text goes into both
    // tv_toolbar_path and tv_path.
    private fun setUpToolbar() {
        tv_toolbar_title.text = title
        tv_toolbar_path.text = path
        tv_path.text = path
        // A TextView only runs a marquee ellipsize while selected, so this lets a long path scroll
        // if the layout uses marquee.
        tv_toolbar_path.isSelected = true

        Log.d("test_data", "toolbar = $" + tv_toolbar_title.text.toString())
    }

    // Branches are tried top to bottom, calling getString for each until one equals from; there is
    // no else, so an unmatched key leaves the frame empty. For example, from equal to
    // getString(R.string.services) shows the search icon and loads ServiceListFragment with value.
    private fun loadData() {
        when (from) {
            getString(R.string.hluttaws) -> loadFragment(HluttawListFragment.newFragment(path))
            // Unlike the neighbouring Hluttaw branch, this fragment receives from rather than
            // path.
            getString(R.string.state_regional_hluttaws) -> loadFragment(StateRegionHluttawListFragment.newFragment(from))
            getString(R.string.government_organizations) -> loadFragment(GovernmentOrganizationListFragment.newFragment(path))
            getString(R.string.union_government) -> loadFragment(UnionGovernmentListFragment.newFragment(from))
            getString(R.string.state_regional_government) -> loadFragment(StateRegionGovernmentListFragment.newFragment(from))
            getString(R.string.ministries) -> loadFragment(MinistriesListFragment.newFragment(from))
            getString(R.string.judicial_offices) -> loadFragment(JudicialOfficeListFragment.newFragment(path))
            getString(R.string.commission_and_committees) -> loadFragment(CommissionAndCommitteeListFragment.newFragment(path))
            getString(R.string.non_government_organizations) -> loadFragment(NonGovernmentOrganizationListFragment.newFragment(path))
            getString(R.string.announcements) -> {
                iv_toolbar_search.visibility = View.VISIBLE
                loadFragment(AnnouncementListFragment.newFragment(path))
            }
            // Archives and latest news share NewsListFragment; archives passes path as the second
            // argument while latest news passes value.
            getString(R.string.archives) -> loadFragment(NewsListFragment.newFragment(from, path))
            getString(R.string.videos) -> loadFragment(VideoListFragment.newFragment(from))
            getString(R.string.contact_us) -> loadFragment(ContactUsFragment.newFragment())
            getString(R.string.services) -> {
                Log.d("test_data", "listActivity = $from")
                iv_toolbar_search.visibility = View.VISIBLE
                loadFragment(ServiceListFragment.newFragment(value))
            }
            getString(R.string.forms) -> {
                iv_toolbar_search.visibility = View.VISIBLE
                loadFragment(FormListFragment.newFragment(value))
            }
            getString(R.string.documents) -> {
                iv_toolbar_search.visibility = View.VISIBLE
                loadFragment(DocumentListFragment.newFragment(value))
            }
            getString(R.string.discussions) -> {
                iv_toolbar_search.visibility = View.VISIBLE
                loadFragment(DiscussionListFragment.newFragment())
            }
            getString(R.string.blogs) -> {
                iv_toolbar_search.visibility = View.VISIBLE
                loadFragment(BlogListFragment.newFragment(path, value))
            }
            getString(R.string.polls_survey) -> loadFragment(PollAndSurveyListFragment.newFragment(from, path))
            getString(R.string.tenders) -> {
                iv_toolbar_search.visibility = View.VISIBLE
                loadFragment(TenderListFragment.newFragment(from))
            }
            getString(R.string.jobs_and_vacancies) -> {
                iv_toolbar_search.visibility = View.VISIBLE
                loadFragment(JobAndVacancyListFragment.newFragment(from))
            }
            // Feedback and enquiry share EnquiryFragment and differ only by the literal label
            // passed in.
            getString(R.string.feedback) -> loadFragment(EnquiryFragment.newFragment("Feedback"))
            getString(R.string.newspaper) -> {
                iv_toolbar_search.visibility = View.VISIBLE
                loadFragment(NewspaperListFragment.newFragment())
            }
            getString(R.string.latest_news) -> {
                iv_toolbar_search.visibility = View.VISIBLE
                loadFragment(NewsListFragment.newFragment(from, value))
            }
            getString(R.string.weather) -> loadFragment(WeatherListFragment.newFragment())
            // Starts in the false mode, matching listener, which shows the download icon and hides
            // the list icon at first.
            getString(R.string.public_holiday) -> loadFragment(PublicHolidayListFragment.newFragment(false))
            getString(R.string.government_website) -> loadFragment(WebsiteListFragment.newFragment())
            getString(R.string.myanmar) -> loadFragment(MyanmarFragment.newFragment())
            getString(R.string.tutorial) -> loadFragment(TutorialListFragment.newFragment(from))
            getString(R.string.terms_conditions) -> loadFragment(TermsAndConditionFragment.newFragment())
            getString(R.string.about_myangov) -> loadFragment(AboutMyanGovFragment.newFragment())
            getString(R.string.photo_gallery) -> loadFragment(PhotoGalleryListFragment.newFragment())
            getString(R.string.edit_profile) -> loadFragment(EditProfileFragment.newFragment())
            // These six topics all reuse HistoryListFragment and are told apart only by the from
            // string it receives.
            getString(R.string.history) -> loadFragment(HistoryListFragment.newFragment(from))
            getString(R.string.national_symbols) -> loadFragment(HistoryListFragment.newFragment(from))
            getString(R.string.geography) -> loadFragment(HistoryListFragment.newFragment(from))
            getString(R.string.people) -> loadFragment(HistoryListFragment.newFragment(from))
            getString(R.string.culture_and_heritage) -> loadFragment(HistoryListFragment.newFragment(from))
            getString(R.string.festivals) -> loadFragment(HistoryListFragment.newFragment(from))
            // Forget password and change email both open CheckEmailFragment, distinguished by
            // from.
            getString(R.string.forget_password) -> loadFragment(CheckEmailFragment.newFragment(from))
            getString(R.string.change_email) -> loadFragment(CheckEmailFragment.newFragment(from))
            "noti_comment" -> loadFragment(NotificationCommentListFragment.newFragment())
            "noti_blog" -> loadFragment(NotificationBlogListFragment.newFragment())
            getString(R.string.mobile_app_gallery) -> loadFragment(MobileAppGalleryListFragment.newFragment())
            getString(R.string.enquiry) -> loadFragment(EnquiryFragment.newFragment("Enquiry"))
            getString(R.string.eparticipate) -> loadFragment(EParticipateListFragment.newFragment())
            "noti_enquiry" -> loadFragment(NotificationEnquiryListFragment.newFragment())
            "noti_enquiry_detail" -> {
                // The cast throws if the VO extra is missing, so this key only works when launched
                // through the NotificationEnquiryVO overload.
                val vo = intent.getSerializableExtra(NOTI_ENQUIRY_VO) as NotificationEnquiryVO
                loadFragment(NotificationEnquiryDetailFragment.newFragment(vo))
            }
        }
    }

    // replace removes whatever fragment sat in R.id.frame, and nothing is added to the back stack,
    // so back leaves the activity instead of restoring an earlier fragment; commit applies the
    // change asynchronously.
    private fun loadFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, fragment)
            .commit()
    }

    // Runs after init, so from is already set when the public holiday check below compares it.
    private fun listener() {
        iv_toolbar_back.setOnClickListener {
            onBackPressed()
        }
        // Only the public holiday screen gets the two-icon toggle; the other screens leave both
        // icons in their layout state.
        if (from == getString(R.string.public_holiday)) {
            iv_toolbar_download.visibility = View.VISIBLE
            iv_toolbar_download.setOnClickListener {
                // Tapping download hides itself, shows the list icon and reloads the fragment with
                // true; tapping list reverses this and reloads with false, so exactly one of the
                // two icons is visible at a time.
                iv_toolbar_download.visibility = View.GONE
                iv_toolbar_list.visibility = View.VISIBLE
                loadFragment(PublicHolidayListFragment.newFragment(true))
            }

            iv_toolbar_list.setOnClickListener {
                iv_toolbar_download.visibility = View.VISIBLE
                iv_toolbar_list.visibility = View.GONE
                loadFragment(PublicHolidayListFragment.newFragment(false))
            }
        }
        // Tapping the path text opens UserMainActivity with false, then finishAffinity closes this
        // activity and those below it in the task that share its affinity.
        tv_path.setOnClickListener {
            startActivity(UserMainActivity.newIntent(this, false))
            finishAffinity()
        }
    }
}
