/*
 * Holds process-wide mutable state, fixed string keys and server paths, plus a few helper
 * functions. The top-level vars keep the current user, selected list positions, pending-action
 * flags and poll data in memory for any code in the process to read or overwrite. The const vals
 * name SharedPreferences files and keys, and give server paths relative to BASE_URL. encrypt and
 * decrypt work as a pair: decrypt takes the lowercase hex that encrypt returns, together with the
 * same key. The remaining functions wrap platform calls: reading the stored language, building
 * dialogs, reading a file's display name, checking connectivity and logging an analytics event.
 */
package com.zaldato.portal.utils

import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.Window

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.common.util.Hex
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.MessageVO
import com.zaldato.portal.data.vos.PollSurveyQuestionVO

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

//Initialize Variables
var PLAY_STORE_LINK = ""
/**
 * These top-level vars have no synchronization and live only in memory, so every value returns to
 * its initializer when the process restarts.
 */
var APP_STORE_LINK = ""
var HUAWEI_LINK = ""
var OTHER_LINK = ""

var USER_ID = 20120
var CLASS_PK = ""
var CLASS_NAME_ID = ""
var MORE_POSITION = 0
var PHOTO_POSITION = 0
var LIKE_UNLIKE_POSITION = 0
var SPINNER_POSITION = 0
var COMMENT_POSITION = 0
var REPLY_POSITION = 0
var CONTENT = ""
var ACTION_SURVEY = false
var ACTION_VOTE = false
var ACTION_COMMENT = false
var ACTION_LIKE_UNLIKE_COMMENT = false
var ACTION_LIKE_UNLIKE = false
var ACTION_RATING = false
var ACTION_REPLY = false
var RATING = 0.0f
var RATING_POSITION = 0
var NOTI_COMMENT = false
var IS_FB_USER = false
var IS_CALL = false
var SETTING_BACK = false
var POLL_POSITION = 0

//Initialize Constants
const val BASE_URL = "https://www.app.myanmar.gov.mm/"
const val DOWNLOAD_PDF_URL = "https://myanmar.gov.mm"
/**
 * A const val is inlined into Kotlin callers at compile time, so changing a value here takes
 * effect only in code that is recompiled.
 */
const val NEWS = "News"
const val ANNOUNCEMENT = "Announcement"
const val DOCUMENT = "Document"
const val FORM = "Form"
const val SERVICE = "Service"
const val TENDER = "Tender"
const val JOB_VACANCY = "Job & Vacancy"

//Navigation
const val USER_MAIN = "user_main"
const val SPLASH = "splash"

//Preference
const val PREFERENCE_LANGUAGE_DB = "preference_language_db"
const val PREFERENCE_USER_DB = "preference_user_db"
/**
 * getLanguage reads this key from the PREFERENCE_LANGUAGE_DB file; SharedPreferences match file
 * names and keys exactly, so renaming any of these strings leaves values saved under the old name
 * unreachable.
 */
const val PREFERENCE_LANGUAGE_DATA = "preference_language_data"
const val PREFERENCE_USER_DATA = "preference_user_data"
const val PREFERNECE_USER_ID = "preference_user_id"
const val PREFERENCE_USER_NAME = "preference_user_name"
const val PREFERENCE_USER_PHONE = "preference_user_phone"
const val PREFERENCE_USER_EMAIL = "preference_user_email"
const val PREFERENCE_USER_DESCRIBE_NAME = "preference_user_describe_name"
const val PREFERENCE_USER_PROFILE = "preference_user_profile"
const val PREFERENCE_USER_FB = "preference_user_fb"
const val PREFERENCE_FB_USER = "preference_fb_user"
const val PREFERENCE_EXPIRE = "preference_expire"
const val PREFERENCE_USER_TOKEN = "preference_user_token"
const val WEATHER_API_KEY_URL = "myanmar-portal-application/weather/key"
/**
 * Starts empty and is not loaded from WEATHER_API_KEY_URL anywhere in this file, so any code that
 * reads it must first wait until it has been assigned.
 */
var WEATHER_API_KEY = ""
/**
 * The default "my" matches getLanguage's fallback, but getLanguage never writes this var, so the
 * two can differ until something copies the stored value here.
 */
var LANGUAGE = "my"
var isLanguageChange = false
var isGuest = false
// guest and isGuest() are the one flag isGuest, under the names their callers use.
var guest: Boolean
    get() = isGuest
    /**
     * On the JVM, isGuest already generates the accessors isGuest() and setGuest(Boolean); without
     * these JvmName annotations, guest's setter and the isGuest() function would clash with them,
     * so Java sees setGuestFlag and isGuestNow instead.
     */
    @JvmName("setGuestFlag") set(value) { isGuest = value }
@JvmName("isGuestNow") fun isGuest() = isGuest
/**
 * Starts at -1, a value that no zero-based index can equal.
 */
var LAST_SELECTED_RADIO_BUTTON = -1

/**
 * The key is the UTF-8 bytes of myKey, and AES accepts only 16, 24 or 32 of them; any other length
 * makes init throw InvalidKeyException. For example, a 16-character ASCII key gives a 16-byte key.
 */
fun encrypt(passKey: String, myKey: String): String {
    val secretKey = SecretKeySpec(myKey.toByteArray(), "AES")
    // ECB with PKCS5 padding, as AboutUsActivity encrypts: the output is the input padded up to
    // the next whole 16-byte block, so a 5-byte input yields 16 bytes.
    val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
    // Output is lowercase hex, two characters per byte, so the 16 bytes above become 32
    // characters.
    return Hex.bytesToStringLowercase(cipher.doFinal(passKey.toByteArray()))
        .apply { Log.d("test_key", "hex = $this") }
}

/**
 * This reverses encrypt. passKey must be the hex string encrypt produced with the same myKey: for
 * example, 32 hex characters become 16 bytes, and removing the padding leaves the original bytes,
 * which are read back as UTF-8.
 */
fun decrypt(passKey: String, myKey: String): String {
    val secretKey = SecretKeySpec(myKey.toByteArray(), "AES")
    val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
    cipher.init(Cipher.DECRYPT_MODE, secretKey)
    // doFinal checks the padding before returning and throws BadPaddingException if the data or
    // key does not match.
    return String(cipher.doFinal(Hex.stringToBytes(passKey)))
}

/**
 * Reads the PREFERENCE_LANGUAGE_DATA key from the private PREFERENCE_LANGUAGE_DB file and falls
 * back to "my" when nothing has been saved yet.
 */
fun getLanguage(context: Context): String {
    val preferences = context.getSharedPreferences(PREFERENCE_LANGUAGE_DB, Context.MODE_PRIVATE)
    return preferences.getString(PREFERENCE_LANGUAGE_DATA, "my")!!
}

/**
 * Because the dialog is not cancelable, neither the back key nor an outside tap closes it; only
 * the OK button does. Its empty listener still works because AlertDialog dismisses itself on any
 * button click. The context must be able to host a window, such as an Activity.
 */
fun showErrorDialog(context: Context, message: String) {
    val builder = AlertDialog.Builder(context).apply {
        setIcon(R.drawable.ic_info_outline_black_24dp)
        setTitle(context.getString(R.string.fail))
        setMessage(message)
        setPositiveButton(context.getString(R.string.ok)) { _, _ -> }
        setCancelable(false)
    }
    builder.show()
}

/**
 * Returns "" in three cases: the query returns no cursor, the cursor has no DISPLAY_NAME column
 * (index -1), or it has no rows. use closes the cursor even if reading it throws.
 */
fun getFileName(contentResolver: ContentResolver, fileUri: Uri): String {
    var name = ""
    val returnCursor = contentResolver.query(fileUri, null, null, null, null)
    if (returnCursor != null) returnCursor.use {
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (nameIndex >= 0 && returnCursor.moveToFirst()) {
            name = returnCursor.getString(nameIndex)
        }
    }
    return name
}

/**
 * Returns false when there is no active network at all, and also when one exists but is not yet
 * connected. Reading network state requires the ACCESS_NETWORK_STATE permission.
 */
fun checkNetwork(context: Context): Boolean {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
    val isConnected = activeNetwork != null && activeNetwork.isConnected
    return isConnected
}

/**
 * Logs one SELECT_ITEM event with the id sent as text, so id 7 is recorded as "7" next to the
 * given name and content type.
 */
fun addFirebaseAnalytics(context: Context, id: Int, name: String, type: String) {
    Firebase.analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
        param(FirebaseAnalytics.Param.ITEM_ID, id.toString())
        param(FirebaseAnalytics.Param.ITEM_NAME, name)
        param(FirebaseAnalytics.Param.CONTENT_TYPE, type)
    }
}

/**
 * requestWindowFeature must run before setContentView, or the platform throws. The transparent
 * window background lets only the inflated layout show. create() builds the dialog without showing
 * it, and since it cannot be cancelled, the caller must both show and dismiss it.
 */
fun setUpLoadingDialog(context: Context): Dialog {
    val builder = Dialog(context)
    val inflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.dialog_loading, null, false)
    builder.apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        setCancelable(false)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        create()
    }
    return builder
}

//Current User
var C_EMAIL = ""
/**
 * These hold one user's values only while the process runs and are never written to preferences in
 * this file.
 */
var C_CODE = ""
var QUESTION = ""
var ANSWER = ""
var CODE_TOKEN = ""
var M_CONTENT = ""

//PollSurvey
var ENG_POLL_SURVEY_QUESTION_VO: List<PollSurveyQuestionVO> = ArrayList()
/**
 * These are declared as read-only Lists, so they are changed by assigning a whole new list rather
 * than by editing elements in place.
 */
var MM_POLL_SURVEY_QUESTION_VO: List<PollSurveyQuestionVO> = ArrayList()

var USER_NAME = ""
var USER_PHONE = ""
var USER_PASSWORD = ""
var USER_DESCRIBE_NAME = ""
var USER_EMAIL = ""
var USER_PROFILE = ""
var USER_STATUS = "V000"

var TOKEN = ""
var SECRET_KEY = ""
var AUTHORIZATION = ""
/**
 * Stays null until something assigns it, so every reader must handle null.
 */
var MESSAGE_VO: MessageVO? = null
/**
 * A single mutable list that every caller shares, so adding to or clearing it is seen everywhere
 * at once.
 */
var COMMENT_VO_LIST: ArrayList<MessageVO> = ArrayList()

//Authentication
const val AUTH = "myanmar-portal-application/auth/"
/**
 * No path starts with a slash and BASE_URL ends with one, so joining the two gives exactly one
 * separator.
 */
const val LOGIN = "myanmar-portal-application/user/login"
const val FACEBOOK_LOGIN = "myanmar-portal-application/user/facebookLogin"
const val REGISTER = "myanmar-portal-application/user/register"
const val QUESTION_LIST = "myanmar-portal-mobile/user/code"
const val ANSWER_QUESTION = "myanmar-portal-mobile/user/check"
const val RESET_PASSWORD = "myanmar-portal-mobile/user/resetpassword"

//Other Service
const val VERSION_URL = "myanmar-portal-application/organization/version"
const val TERMS_CONDITION_LIST = "myanmar-portal-application/organization/getTerms"
const val CONTACT_US_LIST = "myanmar-portal-application/organization/getContactUs"
const val EMERGENCY_CONTACT_LIST = "myanmar-portal-application/organization/getEmergencyContacts"
const val SEARCH_NEWS_LIST = "myanmar-portal-application/apiservice/bysearchterm?"
/**
 * This has the same value as SEARCH_NEWS_LIST. Both end in "?", so a query string can be appended
 * directly; SEARCH_NEWSPAPER_LIST has no "?".
 */
const val SEARCH_ANNOUNCEMENT_LIST = "myanmar-portal-application/apiservice/bysearchterm?"
const val SEARCH_BLOG_LIST = "myanmar-portal-application/blog/bysearchterm"
const val SEARCH_DISCUSSION_LIST = "myanmar-portal-application/discussion/bysearchterm"
const val SEARCH_NEWSPAPER_LIST = "myanmar-portal-application/apiservice/bysearchterm"
const val NEWS_LIST = "myanmar-portal-application/apiservice/latestNews"
const val TOPIC_LIST = "myanmar-portal-application/topic/names"
const val RECENT_LIST = "myanmar-portal-application/apiservice/recent_list"
const val VIDEO_LIST = "myanmar-portal-application/apiservice/mediavideos"
const val TUTORIAL_LIST = "myanmar-portal-application/apiservice/galleryvideos"
const val PEOPLE_LIST = "myanmar-portal-application/aboutmyanmar/people"
const val DESTINATION_LIST = "myanmar-portal-application/aboutmyanmar/destination"
const val TRAVEL_LIST = "myanmar-portal-application/aboutmyanmar/travel"
const val FESTIVAL_LIST = "myanmar-portal-application/aboutmyanmar/festival"
const val CULTURE_LIST = "myanmar-portal-application/aboutmyanmar/culture"
const val GEOGRAPHY_LIST = "myanmar-portal-application/aboutmyanmar/geography"
const val NATIONAL_LIST = "myanmar-portal-application/aboutmyanmar/symbol"
const val HISTORY_LIST = "myanmar-portal-application/aboutmyanmar/history"
const val ABOUT_MYANMAR_LIST = "myanmar-portal-application/aboutmyanmar/home"
const val ANNOUNCEMENT_LIST = "myanmar-portal-application/apiservice/announcements"
const val BANNER_LIST = "myanmar-portal-application/organization/banner"
const val APP_LINK = "myanmar-portal-application/apiservice/applink"
const val NEWSPAPER_LIST = "myanmar-portal-application/apiservice/newspapers"
const val GOVERNMENT_WEBSITE_LIST = "myanmar-portal-application/website/getGovwebsite"

//Blog
const val BLOG_LIST = "myanmar-portal-application/blog/all"

//Breaking News
const val BREAKING_NEWS_LIST = "myanmar-portal-application/breakingNews/getBreakingNewsUpdate"
const val WEATHER = "myanmar-portal-application/weather/getWeather"
const val FEEDBACK = "myanmar-portal-mobile/user/feedback"

//Government
const val COMMISSION_COMMITTEE_LIST = "myanmar-portal-application/nation/commission"
const val NON_GOVERNMENT_ORGANIZATION_LIST = "myanmar-portal-application/nation/ngo"
const val UNION_GOVERNMENT_LIST = "myanmar-portal-application/nation/uniongovernment"
const val STATE_REGIION_GOVERNMENT_LIST = "myanmar-portal-application/nation/srgovernment"
const val HLUTTAW_LIST = "myanmar-portal-application/nation/hluttaw"
const val STATE_REGIONAL_HLUTTAW_LIST = "myanmar-portal-application/nation/srhluttaw"
const val MINISTRIES_LIST = "myanmar-portal-application/nation/ministry"
const val JUDICIAL_OFFICE_LIST = "myanmar-portal-application/nation/judices"
const val GOVERNMENT_ORGANIZATION_LIST = "myanmar-portal-application/nation/government"
const val GOVERNMENT_DIRECTORY_LIST = "myanmar-portal-application/organization/byname"
const val SEARCH_GOVERNMENT_DIRECTORY_LIST =
    "myanmar-portal-application/organization/bysearchTerms"
const val DEPARTMENT_NAME_LIST = "myanmar-portal-application/organization/names"
const val ENQUIRY_TYPE_LIST = "myanmar-portal-application/organization/list"

//Photo Gallery
const val PHOTO_GALLERY_LIST = "myanmar-portal-application/image/getImages"

//Service
const val SERVICE_LIST = "myanmar-portal-application/service/topic"
const val MOBILE_APP_GALLERY_LIST = "myanmar-portal-application/service/mobileAppGallery"
const val SEARCH_SERVICE_LIST = "myanmar-portal-application/service/searchterm"

//Discussion
const val DISCUSSION_LIST = "myanmar-portal-application/discussion/all"

//Survey
const val SURVEY_LIST = "myanmar-portal-application/survey/all"

//Poll
const val POLL_LIST = "myanmar-portal-application/poll/all"

//Holiday
const val HOLIDAY_LIST = "myanmar-portal-application/upcoming/getUpcomingholidays"

//Document
const val DOCUMENT_LIST = "myanmar-portal-application/document/topic"
const val SEARCH_DOCUMENT_LIST = "myanmar-portal-application/document/searchterm"

//Form
const val FORM_LIST = "myanmar-portal-application/form/topic"
const val SEARCH_FORM_LIST = "myanmar-portal-application/form/searchterm"

//JobAndVacancy
const val JOB_AND_VACANCY_LIST = "myanmar-portal-application/jobandvacancy/topic"
const val SEARCH_JOB_AND_VACANCY_LIST = "myanmar-portal-application/jobandvacancy/searchterm"

//Tender
const val TENDER_LIST = "myanmar-portal-application/tender/topic"
const val SEARCH_TENDER_LIST = "myanmar-portal-application/tender/searchterm"

//Notification
const val NOTIFICATION = "myanmar-portal-application/noti"
const val NOTIFICATION_COMMENT_LIST = "myanmar-portal-mobile/user/getNotiUpdate"
const val NOTIFICATION_COUNT = "myanmar-portal-application/noti/count"
const val NOTIFICATION_ANNOUNCEMENT = "myanmar-portal-application/noti/announcements"
const val NOTIFICATION_BLOG_DETAIL = "myanmar-portal-application/noti/blogs"
const val NOTIFICATION_JOB_VACANCY = "myanmar-portal-application/noti/jobs"
const val NOTIFICATION_TENDER = "myanmar-portal-application/noti/tenders"
const val NOTIFICATION_ENQUIRY_LIST = "myanmar-portal-application/enquiry/noti"
const val NOTIFICATION_ENQUIRY_DETAIL = "myanmar-portal-application/enquiry/seenEnquiry"
const val ADD_ENQUIRY = "myanmar-portal-application/enquiry/add"
const val NOTIFICATION_BLOG_LIST = "myanmar-portal-mobile/noti/commentList"
const val NOTIFICATION_COMMENT_DETAIL = "myanmar-portal-mobile/comment/comments"
const val LIKE = "myanmar-portal-mobile/likeDislike/commentlike"
const val UNLIKE = "myanmar-portal-mobile/likeDislike/commentDislike"
const val COMMENT_ACTION = "myanmar-portal-mobile/user/comment"
const val REPLY_ACTION = "myanmar-portal-mobile/user/reply"
const val DELETE_COMMENT = "myanmar-portal-mobile/comment/delete"
const val EDIT_COMMENT = "myanmar-portal-mobile/comment/edit"
/**
 * Same path as EDIT_COMMENT, so replies and comments are edited through one endpoint.
 */
const val EDIT_REPLY = "myanmar-portal-mobile/comment/edit"
const val SURVEY = "myanmar-portal-mobile/survey/setSurvey"
const val VOTE_POLL = "myanmar-portal-mobile/vote/setVote"
const val RATING_SERVICE = "myanmar-portal-mobile/user/rating"

//Settings
const val RESET_PASSWORD_1 = "myanmar-portal-application/user/resetpassword1"
const val RESET_PASSWORD_2 = "myanmar-portal-application/user/resetpassword2"
const val RESET_PASSWORD_3 = "myanmar-portal-application/user/resetpassword3"
const val RESET_PASSWORD_4 = "myanmar-portal-application/user/resetpassword4"
const val CHANGE_PASSWORD = "myanmar-portal-application/user/changePassword"
const val UPDATE_PROFILE = "myanmar-portal-application/user/update"
/**
 * Paths are split between two prefixes, the application one and the mobile one, so check the
 * prefix when adding or moving an endpoint.
 */
const val UPDATE_PROFILE_IMAGE = "myanmar-portal-mobile/user/edit"
