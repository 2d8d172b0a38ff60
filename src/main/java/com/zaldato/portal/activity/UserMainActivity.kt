/*
 * Runs the main screen after sign-in or guest entry: a navigation drawer with a header menu list,
 * a toolbar with notification and search icons, a scrolling breaking-news ticker, and a fragment
 * container that starts on the home fragment. onCreate binds a presenter, reads stored user
 * details into shared globals, builds the menu list and fills the drawer header. On each resume
 * the presenter's network check runs; the connected branch of checkNetwork starts three fetches,
 * whose results return through breakingNewsListResponse, appLinkResponse and notificationResponse,
 * and the last of these then asks for the version. Menu taps arrive by list position, the language
 * buttons restart the activity in a new locale, and back either closes the drawer or asks before
 * exiting.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.material.navigation.NavigationView
import com.zaldato.portal.R
import com.zaldato.portal.adapter.HeaderMenuListAdapter
import com.zaldato.portal.data.vos.BreakingNewsContentListVO
import com.zaldato.portal.data.vos.HeaderMenuVO
import com.zaldato.portal.data.vos.SubMenuVO
import com.zaldato.portal.delegate.HeaderMenuItemDelegate
import com.zaldato.portal.fragment.DiscussionListFragment
import com.zaldato.portal.fragment.HomeFragment
import com.zaldato.portal.fragment.PollAndSurveyListFragment
import com.zaldato.portal.mvp.presenter.BreakingNewsListPresenterImpl
import com.zaldato.portal.mvp.view.BreakingNewsListVIew
import com.zaldato.portal.network.response.AppLinkListResponse
import com.zaldato.portal.network.response.BreakingNewsListResponse
import com.zaldato.portal.network.response.NotiCountResponse
import com.zaldato.portal.network.response.VersionResponse
import com.zaldato.portal.utils.IS_FB_USER
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.SETTING_BACK
import com.zaldato.portal.utils.USER_DESCRIBE_NAME
import com.zaldato.portal.utils.USER_EMAIL
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.USER_NAME
import com.zaldato.portal.utils.USER_PHONE
import com.zaldato.portal.utils.USER_PROFILE
import com.zaldato.portal.utils.isGuest
import com.zaldato.portal.utils.isLanguageChange
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import kotlinx.android.synthetic.main.activity_user_main.*

import java.util.ArrayList
import java.util.Locale

/**
 * Takes three listener roles at once: NavigationView item selection, header menu taps (it passes
 * itself as the delegate to the adapter), and the presenter's view callbacks.
 */
class UserMainActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener, HeaderMenuItemDelegate,
    BreakingNewsListVIew {

    companion object {
        /**
         * Stores the guest choice as the "Guest" extra and also copies it into the companion
         * field. Reading the extra straight back returns the value just put, so guestFlag always
         * equals the isGuest argument.
         */
        fun newIntent(context: Context,isGuest : Boolean): Intent {
            var intent = Intent(context, UserMainActivity::class.java)
            intent.putExtra("Guest", isGuest)
            guestFlag = intent.getBooleanExtra("Guest", isGuest)

            Log.d("data", "Gt " + guestFlag)
            return intent
        }
        /**
         * Lives in the companion, so one value is shared by every instance for the life of the
         * process and holds whatever the latest newIntent call passed. Only the two log calls read
         * it; the guest checks in this class use the global isGuest.
         */
        private var guestFlag = false

    }

    /**
     * Built by loadMenuData, then handed to the adapter, then shortened by GuestMode for guests.
     * Touching it before loadMenuData runs throws UninitializedPropertyAccessException.
     */
    private lateinit var headerMenuVOList: MutableList<HeaderMenuVO>
    private lateinit var headerMenuListAdapter: HeaderMenuListAdapter
    /**
     * Opened in init on "preference_user_db"; loadNavHeaderData reads it, so init must run first,
     * as onCreate does.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var mPresenter: BreakingNewsListPresenterImpl
    /**
     * Shared by logout and exit. Each call builds a new dialog and overwrites this field, and the
     * button lambdas read the field when tapped, so they act on the dialog built most recently.
     */
    private lateinit var logoutDialog: DialogPlus
    /**
     * True when the latest breaking-news response had a null article list, false when it had one.
     */
    private var breakingNewsCount = false
    /**
     * Empty from init until appLinkResponse arrives. callInviteFriend pastes whatever value is
     * current into the share text.
     */
    private lateinit var appLink: String
    /**
     * Header menu position to scroll to. It comes from the "toPosition" extra, which
     * changeLanguage sets to 12, and it is reset to 0 in onPause.
     */
    private var toPosition = 0
    /**
     * Stays false until the first notificationResponse. The notification icon checks it because
     * notificationResponse is lateinit and reading it earlier would throw.
     */
    private var isNoti = false
    /**
     * title, image, body and departmentName hold the first breaking article for the ticker's click
     * handler. init sets them to "" so a tap before any response finds title empty and opens
     * nothing.
     */
    private var title: String? = null
    private var image: String? = null
    private var body: String? = null
    private var departmentName: String? = null
    private var contentList: List<BreakingNewsContentListVO>? = null
    private var subMenuVOList: List<SubMenuVO>? = null
    /**
     * Latest counts from the presenter; the notification icon passes this object on to the
     * notification screen.
     */
    private lateinit var notificationResponse: NotiCountResponse

    lateinit var callbackManager: CallbackManager


    /**
     * The order here is load-bearing. The layout must be set before any synthetic view is touched,
     * and the presenter must exist before mPresenter.onCreate. init opens the preferences before
     * loadNavHeaderData reads them, and loadMenuData fills the list before the adapter receives it
     * and before GuestMode removes from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_main)


        Log.d("test_data", "UserMainActiivty")
        Log.d("test_error", "lan in UserMain= " + LANGUAGE)

        setUpPresenter()

        mPresenter.onCreate()
        init()
        callbackManager = CallbackManager.Factory.create()
        setUpDrawer()
        loadMenuData()
        loadNavHeaderData()
        setUpHeaderMenuAdapter()
        callHomeFragment()
        listener()
        GuestMode()

    }

    /**
     * Repeats the network check on every return to the screen, not only on first creation, so the
     * ticker, app link and counts are refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        Log.d("test_data", "onResume")
        Log.d("test_user","onResume")

        mPresenter.checkNetwork()
    }

    override fun onPause() {
        super.onPause()
        // Clears the scroll target when the screen leaves the foreground, so only the launch that
        // carried it scrolls the menu.
        toPosition = 0
        Log.d("test_data", "onPause")
    }


    /**
     * Creates the presenter and registers this activity as its view; every presenter call in this
     * class depends on this having run.
     */
    private fun setUpPresenter() {
        mPresenter = BreakingNewsListPresenterImpl()
        mPresenter.initPresenter(this)
    }



    /**
     * For a guest, hides the email and removes index 12, the logout row in loadMenuData's order.
     * The list drops from 14 to 13 entries, and the language row moves from 13 to 12. Signed-in
     * users instead lose the login button. The choice comes from the global isGuest.
     */
    private fun GuestMode() {
        Log.d("test-data","Guest "+guestFlag)

        if (isGuest) {
            tv_email.visibility = View.GONE
            headerMenuVOList.removeAt(12)

        } else {
            btn_login_nav.visibility = View.GONE
        }

    }

    /**
     * Fills the drawer header. The log lines print the globals before they are reloaded, so they
     * show the previous values. The three keys are then read from "preference_user_db", with a
     * missing key giving "". Guests get a placeholder name and logo plus the login button.
     * Signed-in users get their name, email and profile image, with the logo shown if the image
     * load fails. The three social icons load in both cases.
     */
    private fun loadNavHeaderData() {
        Log.d("test_data", "name = " + USER_NAME)
        Log.d("test_data", "email = " + USER_EMAIL)

        USER_NAME = sharedPreferences.getString("preference_user_name", "").toString()
        USER_EMAIL = sharedPreferences.getString("preference_user_email", "").toString()
        USER_PROFILE = sharedPreferences.getString("preference_user_profile", "").toString()

        if (isGuest) {
            tv_name.text = getString(R.string.guest_user)
            tv_email.visibility = View.GONE
            btn_login_nav.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.icon_mnp).into(iv_profile)
        } else {
            btn_login_nav.visibility = View.GONE
            tv_email.visibility = View.VISIBLE
            tv_name.text = USER_NAME
            tv_email.text = USER_EMAIL
            Log.d("test_image", "link = " + USER_PROFILE)
            Glide.with(this).load(USER_PROFILE).error(R.mipmap.icon_mnp).into(iv_profile)
        }

        Glide.with(this).load(R.drawable.twitter_block).into(iv_twitter)
        Glide.with(this).load(R.drawable.youtube).into(iv_youtube)
        Glide.with(this).load(R.mipmap.facebook_block).into(iv_facebook)
    }


    /**
     * Runs once from onCreate. It also loads the toolbar logo and opens the user preference file
     * that loadNavHeaderData needs.
     */
    override fun init() {

        Glide.with(this).load(R.drawable.mnp).into(iv_toolbar_title)
        sharedPreferences = getSharedPreferences("preference_user_db", Context.MODE_PRIVATE)
        // A TextView scrolls as a marquee only while it is selected, so this keeps the ticker
        // moving without focus.
        tv_breaking_news_value.setSelected(true);

        // changeLanguage sets SETTING_BACK before restarting, so the restarted screen opens with
        // the drawer showing. It is cleared at once so later launches start with the drawer
        // closed.
        if (SETTING_BACK) {
            drawer.openDrawer(GravityCompat.START)
        }
        SETTING_BACK = false
        // Reads the scroll target and then drops the extra, so the value is used once per intent.
        toPosition = intent.getIntExtra("toPosition", 0)
        intent.removeExtra("toPosition")
        contentList = ArrayList()

        title = ""
        image = ""
        body = ""
        departmentName = ""
        appLink = ""



    }

    /**
     * activeNetworkInfo is null when no network exists. Only a connected network hides the offline
     * layout and starts the breaking-news, app-link and notification fetches. With no connection
     * nothing here changes.
     */
    override fun checkNetwork() {

        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager;

        val networkInfo = connectivityManager.activeNetworkInfo

        if (networkInfo != null && networkInfo.isConnected) {

            network_layout.visibility = View.GONE
            mPresenter.fetchBreakingNewsList()
            mPresenter.fetchAppLink()
            mPresenter.fetchNotification()

            // The presenter's loading call runs first, and then the bar is set to GONE straight
            // away in the same pass.
            mPresenter.showLoading()
            progress_bar.visibility = View.GONE

        }

    }

    private fun callHomeFragment() {
        // Each call replaces the fragment in the frame.
        loadFragment(HomeFragment.newFragment())
    }

    private fun callCampaingsFragment() {
        loadFragment(DiscussionListFragment.newFragment())
    }

    private fun callPollsAndSurveyFragment() {
        loadFragment(PollAndSurveyListFragment.newFragment("", ""))
    }

    private fun callInviteFriendDialog() {
        drawer.closeDrawer(GravityCompat.START)

        val dialog = DialogPlus.newDialog(this)
            .setContentHolder(com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_plus_invite_friend))
            .setContentBackgroundResource(R.drawable.dialog_plus_invite_friend_background)
            .create()
        dialog.show()
    }

     fun close() {

    }

    /**
     * getPackageInfo throws NameNotFoundException when that package is not installed, so callers
     * must catch it. Otherwise the installed version code chooses between the two deep-link forms.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getFacebookPageUrl(): String {
        val packageManager = packageManager
        val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
        return if (versionCode >= 3002850) {
            Log.d("test_data", ">=")
            "fb://facewebmodal/f?href=" + "https://www.facebook.com/examplepage"

        } else {
            Log.d("test_data", "<")
            "fb://page/" + "examplepage"
        }
    }

    /**
     * Only activities matching MATCH_DEFAULT_ONLY count. When none accept the custom scheme, the
     * same intent is sent with the web address instead, which needs a browser to resolve.
     */
    fun launchFacebook() {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("fb://page/examplepage/?_rdc=1&_rdr")
        intent.data = uri
        val resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // fall back to the web page when no app handles the fb:// link
        if (resolveInfos.size == 0) {
            intent.data = Uri.parse("https://www.facebook.com/examplepage")
        }
        startActivity(intent)
    }

    /**
     * The three social handlers below open the page inside CoronavirusDiseaseActivity with an
     * empty first argument, the app name as title and the page address, rather than handing the
     * link to another app.
     */
    private fun callFacebookPage() {

        startActivity(
            CoronavirusDiseaseActivity.newIntent(
                this,
                "",
                getString(R.string.app_name),
                "https://www.facebook.com/examplepage/?_rdc=1&_rdr"
            )
        )
    }

    private fun callTwitterPage() {

        startActivity(
            CoronavirusDiseaseActivity.newIntent(
                this,
                "",
                getString(R.string.app_name),
                "https://twitter.com/examplehandle"
            )
        )

    }

    private fun callYoutubePage() {

        startActivity(
            CoronavirusDiseaseActivity.newIntent(
                this,
                "",
                getString(R.string.app_name),
                "https://www.youtube.com/channel/UCexamplechannel000000000"
            )
        )

    }

    /**
     * Shares plain text through the system chooser: the subject comes from a string resource and
     * the body is fixed English text ending with appLink, which is empty until appLinkResponse has
     * run.
     */
    private fun callInviteFriend() {

        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        val shareBody = getString(R.string.invite_subject)
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody)
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey, Interesting mobile application here.\nAccess all the Government services and information in one place.\nYou can download it here from this url rightaway $appLink"
        )

        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Wires every click handler once from onCreate. The profile image opens the edit-profile list
     * screen for signed-in users and does nothing for guests.
     */
    override fun listener() {
        iv_profile.setOnClickListener {
            if (!isGuest) {
                drawer.closeDrawer(GravityCompat.START)
                startActivity(
                    ListActivity.newIntent(
                        this,
                        getString(R.string.edit_profile),
                        getString(R.string.edit_profile),
                        "",
                        getString(R.string.home) + " | " + getString(R.string.edit_profile)
                    )
                )
            }

        }

        iv_facebook.setOnClickListener {
            callFacebookPage()
        }

        iv_twitter.setOnClickListener {
            callTwitterPage()
        }
        iv_youtube.setOnClickListener {
            callYoutubePage()
        }
        btn_login_nav.setOnClickListener {
            startActivity(LoginActivity.newIntent(this))
        }

        // Taps before the first notificationResponse are ignored, since isNoti is still false.
        iv_toolbar_notification.setOnClickListener {
            if (isNoti) {
                startActivity(
                    NotificatinActivity.newIntent(
                        this,
                        getString(R.string.notifications),
                        notificationResponse
                    )
                )
            }

        }

        iv_toolbar_search.setOnClickListener {
            startActivity(
                OverAllSearchActivity.newIntent(
                    this,
                    getString(R.string.latest_news),
                    getString(R.string.latest_news)
                )
            )
        }

        // A tap on the ticker opens the first article that breakingNewsListResponse kept; a plain
        // message (no articles) leaves title empty and opens nothing.
        tv_breaking_news_value.setOnClickListener {
            // The image address is wrapped in an HTML img tag, so the detail screen receives it as
            // markup rather than a bare link.
            if (!title.isNullOrEmpty()) {
                startActivity(
                    BreakingNewsDetailActivity.newIntent(
                        this, getString(R.string.news), title!!, "<img src=\"$image\">", body!!, "",
                        departmentName!!, "", ""
                    )
                )
            }
        }
    }

    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress_bar.visibility = View.GONE
    }

    /**
     * Fills the ticker for the current LANGUAGE: "en" takes the English fields and any other value
     * takes the second branch. With a null article list the plain message is shown. Otherwise each
     * title is appended after five spaces, so titles A and B give "     A     B". The first
     * article then supplies the click-through fields, falling back to the other language when the
     * preferred one is empty.
     */
    override fun breakingNewsListResponse(breakingNewsListResponse: BreakingNewsListResponse) {
        breakingNewsCount = breakingNewsListResponse.articles == null
        // The loops below append to the current text, so it is cleared first. Without this, titles
        // from repeated responses on resume would pile up.
        tv_breaking_news_value.text = ""

        if (LANGUAGE.equals("en")) {

            if (breakingNewsListResponse.articles == null) {

                tv_breaking_news_value.text = breakingNewsListResponse.englishContent
            } else {
                breakingNewsListResponse.articles?.forEach {
                    tv_breaking_news_value.text = tv_breaking_news_value.text.toString() + "     " + it.engTitle
                }
                // Index 0 is read whenever the list is non-null, so a list sent here is expected
                // to hold at least one article.
                title =
                    if (breakingNewsListResponse.articles[0].engTitle.length > 0) breakingNewsListResponse.articles[0].engTitle else breakingNewsListResponse.articles[0].mynamrTitle

                image = breakingNewsListResponse.articles[0].imageUrl


                body =
                    if (breakingNewsListResponse.articles[0].engContent.length > 0) breakingNewsListResponse.articles[0].engContent else breakingNewsListResponse.articles[0].myanmarContent

                departmentName =
                    if (breakingNewsListResponse.articles[0].engDepartmentTitle.length > 0) breakingNewsListResponse.articles[0].engDepartmentTitle else breakingNewsListResponse.articles[0].myanmarDepartmentTitle
            }
        } else {
            if (breakingNewsListResponse.articles == null) {
                tv_breaking_news_value.text = breakingNewsListResponse.myanmarContent
            } else {
                breakingNewsListResponse.articles?.forEach {
                    tv_breaking_news_value.text = tv_breaking_news_value.text.toString() + "     " + it.mynamrTitle
                }
                title =
                    if (breakingNewsListResponse.articles[0].mynamrTitle!!.length > 0) breakingNewsListResponse.articles[0].mynamrTitle else breakingNewsListResponse.articles[0].engTitle
                image = breakingNewsListResponse.articles[0].imageUrl


                body =
                    if (breakingNewsListResponse.articles[0].myanmarContent!!.length > 0) breakingNewsListResponse.articles[0].myanmarContent else breakingNewsListResponse.articles[0].engContent


                departmentName =
                    if (breakingNewsListResponse.articles[0].myanmarDepartmentTitle!!.length > 0) breakingNewsListResponse.articles[0].myanmarDepartmentTitle else breakingNewsListResponse.articles[0].engDepartmentTitle

            }
        }

    }

    /**
     * Keeps the link used by the invite share text.
     */
    override fun appLinkResponse(appLinkListResponse: AppLinkListResponse) {
        Log.d("test_data", "appLink " + appLinkListResponse.applink)
        appLink = appLinkListResponse.applink
    }

    /**
     * The version fetch is chained here, so the update check starts only after notification counts
     * arrive. A tap on the icon is allowed from now on.
     */
    override fun notificationResponse(countResponse: NotiCountResponse) {

        mPresenter.fetchVersion()

        notificationResponse = countResponse
        isNoti = true

        // When all five counts are zero or below, the badge text becomes "*" and its visibility is
        // left as it was. Otherwise it is shown with the sum: tender 2, job 0, announcement 1,
        // comment 3 and blog 0 display "6".
        if (countResponse.tenderCount <= 0 && notificationResponse.jobCount <= 0 && notificationResponse.announcementCount <= 0 && notificationResponse.commentCount.toInt() <= 0 && notificationResponse.blogCount.toInt() <= 0) {

            tv_noti.text = "*"

            Log.d("test_data", "gone")
        } else {
            tv_noti.visibility = View.VISIBLE

            tv_noti.text = ((notificationResponse.tenderCount + notificationResponse.jobCount + notificationResponse.announcementCount + notificationResponse.commentCount.toInt() + notificationResponse.blogCount.toInt())).toString()

            Log.d("test_data", "visible")
        }

    }


    /**
     * Reuses the logout dialog layout with new texts and cannot be cancelled by back or an outside
     * tap. Only the exact string "true" hides the cancel control, which leaves no control in the
     * dialog that dismisses it. The update button opens the link without dismissing, so the dialog
     * is still there on return.
     */
    private fun versionDialog(isForceUpdate: String, link: String) {


        val dialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.logout_dialog))
            .setGravity(Gravity.CENTER)
            .setMargin(0, 0, 0, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()

        val btnExit = dialog.findViewById(R.id.btn_exit) as TextView
        val tvCancel = dialog.findViewById(R.id.tv_cancel)
        val tvTitle = dialog.findViewById(R.id.tv_title) as TextView
        val tvMessage = dialog.findViewById(R.id.tv_message) as TextView

        tvTitle.text = getString(R.string.version_update)
        tvMessage.text = getString(R.string.version_update_message)
        btnExit.text = getString(R.string.update_version)

        tvCancel.visibility = if (isForceUpdate.equals("true")) View.GONE else View.VISIBLE



        btnExit.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(i)

        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }


    /**
     * The local version string is parsed as a decimal and compared numerically: a server value of
     * 1.6 shows the update dialog, and 1.5 or lower does not.
     */
    override fun versionResponse(versionResponse: VersionResponse) {

        // The same "1.5" is passed to the settings screen in onTapHeaderMenuItem; the two must
        // change together.
        val currentVersion = "1.5"

        Log.d("test_version", "currentVersion = $currentVersion and latestVersion = ${versionResponse.android_version}")

        if (currentVersion.toDouble() < versionResponse.android_version.toDouble()) {
            Log.d("test_version", "<")
            versionDialog(versionResponse.is_android_force_update, versionResponse.android_link)
        } else {
            Log.d("test_version", ">=")
        }
    }


    /**
     * Replaces the frame's content without adding the transaction to the back stack, so back never
     * returns to an earlier fragment and goes to onBackPressed instead.
     */
    private fun loadFragment(fragment: Fragment) {
        val fragmentManager =
            supportFragmentManager
                .beginTransaction()
        fragmentManager.replace(R.id.frame, fragment).commit()
    }

    /**
     * The adapter takes this activity as both context and tap delegate. The list then scrolls to
     * toPosition, which is 0 on a normal start and 12 after a language change.
     */
    private fun setUpHeaderMenuAdapter() {
        headerMenuListAdapter = HeaderMenuListAdapter(this, this)
        rv_header_menu_list.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        rv_header_menu_list.adapter = headerMenuListAdapter
        headerMenuListAdapter.setData(headerMenuVOList)

        rv_header_menu_list.smoothScrollToPosition(toPosition);
    }


    /**
     * The labels are resolved in the locale current at build time. After changeLanguage, the
     * restarted activity rebuilds them in the new language.
     */
    private fun loadMenuData() {

        var aboutItems = ArrayList<String>()
        aboutItems.add(getString(R.string.history))
        aboutItems.add(getString(R.string.national_symbols))
        aboutItems.add(getString(R.string.geography))
        aboutItems.add(getString(R.string.travel_myanmar))
        aboutItems.add(getString(R.string.people_and_society))
        aboutItems.add(getString(R.string.culture_and_heritage))
        aboutItems.add(getString(R.string.festivals))


        var governmentItems = ArrayList<String>()
        governmentItems.add(getString(R.string.hluttaws))
        governmentItems.add(getString(R.string.government_organizations))
        governmentItems.add(getString(R.string.judicial_offices))
        governmentItems.add(getString(R.string.commission_and_committees))
        governmentItems.add(getString(R.string.government_directory))
        governmentItems.add(getString(R.string.non_government_organizations))

        var sectorItems = ArrayList<String>()
        sectorItems.add(getString(R.string.health))
        sectorItems.add(getString(R.string.education_research))
        sectorItems.add(getString(R.string.social))
        sectorItems.add(getString(R.string.economy))
        sectorItems.add(getString(R.string.agriculture))
        sectorItems.add(getString(R.string.labour_employment))
        sectorItems.add(getString(R.string.livestock))
        sectorItems.add(getString(R.string.law_justice))
        sectorItems.add(getString(R.string.security))
        sectorItems.add(getString(R.string.hotel_and_tourism))
        sectorItems.add(getString(R.string.citizen))
        sectorItems.add(getString(R.string.natural_resources_and_environment))
        sectorItems.add(getString(R.string.industries))
        sectorItems.add(getString(R.string.construction))
        sectorItems.add(getString(R.string.science))
        sectorItems.add(getString(R.string.technology))
        sectorItems.add(getString(R.string.transportation))
        sectorItems.add(getString(R.string.communication))
        sectorItems.add(getString(R.string.information_and_media))
        sectorItems.add(getString(R.string.religion_art_and_culture))
        sectorItems.add(getString(R.string.finance_and_tax))
        sectorItems.add(getString(R.string.smes))
        sectorItems.add(getString(R.string.natural_disaster))
        sectorItems.add(getString(R.string.power_and_energy))
        sectorItems.add(getString(R.string.sports))
        sectorItems.add(getString(R.string.statistics))
        sectorItems.add(getString(R.string.insurances))
        sectorItems.add(getString(R.string.city_development))
        sectorItems.add(getString(R.string.visas_and_passports))

        var mediaItems = ArrayList<String>()
        mediaItems.add(getString(R.string.news))
        mediaItems.add(getString(R.string.videos))
        mediaItems.add(getString(R.string.announcements))
        mediaItems.add(getString(R.string.archives))

        // The order of the first thirteen items fixes the positions 0 to 12 that onTapHeaderMenuItem
        // switches on and the index that GuestMode removes. Keep all three in step when adding or
        // moving an entry. The language row comes last: only its two buttons act.
        headerMenuVOList = ArrayList()
        headerMenuVOList.add(HeaderMenuVO(R.drawable.myanmar, getString(R.string.myanmar), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.news, getString(R.string.newspaper), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.government_website, getString(R.string.government_website), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.calendar, getString(R.string.public_holiday), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.video, getString(R.string.videos), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.gallery, getString(R.string.photo_gallery), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.invite_friend, getString(R.string.invite_friends), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.tutorial, getString(R.string.tutorial), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.setting, getString(R.string.setting), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.phone, getString(R.string.contact_us), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.about, getString(R.string.about_myangov), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.terms_conditions, getString(R.string.terms_conditions), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.logout, getString(R.string.logout), null, false))
        headerMenuVOList.add(HeaderMenuVO(R.drawable.language, getString(R.string.language), null, false))


    }

    /**
     * The toggle links the toolbar's drawer button to the drawer. It must be registered as a
     * drawer listener for the icon to follow open and close, and syncState sets its first state.
     */
    private fun setUpDrawer() {
        val toggle = ActionBarDrawerToggle(
            this, drawer,
            toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        nav_view.setNavigationItemSelectedListener(this)
    }

    /**
     * Any NavigationView item only closes the drawer. Returning true marks the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        item.itemId
        drawer.closeDrawer(GravityCompat.START)
        return true
    }


    /**
     * super is never called, so back never finishes the screen directly: an open drawer is closed,
     * otherwise the exit confirmation appears.
     */
    override fun onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {

            exit()
        }
    }

    override fun setUpLoadingDialog() {

    }

    override fun showErrorMessage(message: String) {

    }

    private fun callBlogFragment() {

    }

    /**
     * Builds a cancellable confirmation dialog. Confirming signs out of the Facebook login
     * manager, wipes the stored user, resets every user global to guest values and opens the login
     * screen.
     */
    private fun logout() {
        drawer.closeDrawer(GravityCompat.START)
        logoutDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.logout_dialog))
            .setGravity(Gravity.CENTER)
            .setMargin(0, 0, 0, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(true)
            .create()

        val btnExit = logoutDialog.findViewById(R.id.btn_exit)
        val tvCancel = logoutDialog.findViewById(R.id.tv_cancel)

        tvCancel.setOnClickListener {
            logoutDialog.dismiss()
        }

        btnExit.setOnClickListener {
            LoginManager.getInstance().logOut()

            var sharedPreferences =
                getSharedPreferences("preference_user_db", Context.MODE_PRIVATE)
            // clear() drops every key in "preference_user_db". The chosen language is stored in a
            // separate file, so it survives logout.
            sharedPreferences.edit().clear().apply()
            USER_EMAIL = ""
            USER_NAME = ""
            USER_PROFILE = ""
            // USER_ID is set to the fixed number shown here, not cleared to zero.
            USER_ID = 20120
            isGuest = true

            IS_FB_USER = false
            USER_PHONE = ""
            USER_DESCRIBE_NAME = ""

            startActivity(LoginActivity.newIntent(this))
            // finishAffinity closes this activity and the ones below it in the task, so back from
            // the login screen cannot return to this signed-in screen.
            finishAffinity()
        }
        logoutDialog.show()
    }

    /**
     * A non-cancellable confirmation: only its two buttons close it, and confirming finishes this
     * activity.
     */
    private fun exit() {

        logoutDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.logout_dialog))
            .setGravity(Gravity.CENTER)
            .setMargin(0, 0, 0, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()

        val btnExit = logoutDialog.findViewById(R.id.btn_exit) as TextView
        val tvCancel = logoutDialog.findViewById(R.id.tv_cancel)
        val tvTitle = logoutDialog.findViewById(R.id.tv_title) as TextView
        val tvMessage = logoutDialog.findViewById(R.id.tv_message) as TextView


        btnExit.text = getString(R.string.exit)
        tvTitle.text = getString(R.string.exit)
        tvMessage.text = getString(R.string.exit_message)



        tvCancel.setOnClickListener {
            logoutDialog.dismiss()
        }

        btnExit.setOnClickListener {

            logoutDialog.dismiss()
            finish()

        }
        logoutDialog.show()
    }

    /**
     * Positions follow the order in loadMenuData. Most rows open ListActivity with the label as
     * both title and second argument, an empty third argument and a "Home | label" breadcrumb.
     * Position 6 shares the app, 8 opens settings, and any position without a case, such as the
     * language row at 13, does nothing here.
     */
    override fun onTapHeaderMenuItem(position: Int) {
        when (position) {
            0 -> {
                startActivity(ListActivity.newIntent(
                    this,
                    getString(R.string.myanmar),
                    getString(R.string.myanmar),
                    "",
                    getString(R.string.home) + " | " + getString(R.string.myanmar)
                ))

            }
            1 -> {

                startActivity(
                    ListActivity.newIntent(
                        this,
                        getString(R.string.newspaper),
                        getString(R.string.newspaper),
                        "",
                        getString(R.string.home) + " | " + getString(R.string.newspaper)
                    )
                )

            }


            2 -> {
                startActivity(ListActivity.newIntent(
                    this,
                    getString(R.string.government_website),
                    getString(R.string.government_website),
                    "",
                    getString(R.string.home) + " | " + getString(R.string.government_website)
                ))

            }
            3 -> {
                startActivity(
                    ListActivity.newIntent(
                        this,
                        getString(R.string.public_holiday),
                        getString(R.string.public_holiday),
                        "",
                        getString(R.string.home) + " | " + getString(R.string.public_holiday)
                    )
                )
            }
            4 -> {


                startActivity(
                    ListActivity.newIntent(
                        this,
                        getString(R.string.videos),
                        getString(R.string.videos),
                        "",
                        getString(R.string.home) + " | " + getString(R.string.videos)
                    )
                )
            }
            5 -> {
                startActivity(
                    ListActivity.newIntent(
                        this,
                        getString(R.string.photo_gallery),
                        getString(R.string.photo_gallery),
                        "",
                        getString(R.string.home) + " | " + getString(R.string.photo_gallery)
                    )
                )
            }

            6 -> {

                callInviteFriend()
            }
            7 -> {

                startActivity(
                    ListActivity.newIntent(
                        this,
                        getString(R.string.tutorial),
                        getString(R.string.tutorial),
                        "",
                        getString(R.string.home) + " | " + getString(R.string.tutorial)
                    )
                )
            }
            8 -> {

                startActivity(SettingActivity.newIntent(this, getString(R.string.home) + " | " + getString(R.string.setting), "1.5"))

            }
            9 -> {
                startActivity(
                    ListActivity.newIntent(
                        this,
                        getString(R.string.contact_us),
                        getString(R.string.contact_us),
                        "",
                        getString(R.string.home) + " | " + getString(R.string.contact_us)
                    )
                )
            }
            10 -> {
                //about
                startActivity(
                    ListActivity.newIntent(
                        this,
                        getString(R.string.about_myangov),
                        getString(R.string.about_myangov),
                        "",
                        getString(R.string.home) + " | " + getString(R.string.about_myangov)
                    )
                )
            }
            11 -> {
                //terms_conditions
                startActivity(
                    ListActivity.newIntent(
                        this,
                        getString(R.string.terms_conditions),
                        getString(R.string.terms_conditions),
                        "",
                        getString(R.string.home) + " | " + getString(R.string.terms_conditions)
                    )
                )
            }

            12 -> {
                //logout; a guest has no logout row (GuestMode), so 12 is then the language row
                if (!isGuest) logout()
            }
        }
    }

    /**
     * Sets the global flags, switches the default Locale and the resources configuration, and
     * saves the choice. It then restarts through this activity's own intent with "toPosition" 12,
     * so init opens the drawer and the menu scrolls toward the language row.
     * overridePendingTransition(0, 0) after finish suppresses the switch animation. LANGUAGE,
     * which breakingNewsListResponse checks, is not changed here.
     */
    private fun changeLanguage(lang: String) {
        isLanguageChange = true
        SETTING_BACK = true

        val locale = Locale(lang)
        Locale.setDefault(locale);
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        saveLanguage(lang)
        //restart the activity to apply the new language
        startActivity(getIntent().putExtra("toPosition", 12))
        this.finish();
        overridePendingTransition(0, 0);
        toPosition = 12



    }


    /**
     * Writes to its own file "preference_language_db" under "preference_language_data"; apply()
     * saves in the background without waiting for the write.
     */
    private fun saveLanguage(lang: String) {
        var sharedPreferences = getSharedPreferences(
            "preference_language_db",
            Context.MODE_PRIVATE
        ).edit().putString("preference_language_data", lang).apply()
    }

    /**
     * The language row's buttons pass the codes "en" and "my"; "en" is also the value
     * breakingNewsListResponse compares LANGUAGE against.
     */
    override fun onTapEngLanguage() {
        changeLanguage("en")
    }

    override fun onTapMyanmarLanguage() {
        changeLanguage("my")
    }


}
