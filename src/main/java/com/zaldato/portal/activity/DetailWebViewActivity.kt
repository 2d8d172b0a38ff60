/*
 * Displays one content item in a WebView, such as an announcement, service, app listing, news
 * story, blog or discussion, along with a header, font-size buttons, sharing, an optional rating
 * bar, a comments link and an optional PDF button. Callers build the Intent through one of the
 * three newIntent overloads. onCreate then reads those extras in init, picks the layout and wraps
 * the body in HTML in loadData by matching "from" against string resources, and wires the handlers
 * in listener. Rating changes go to DetailWebViewPresenterImpl, which reports back through the
 * DetailWebViewView callbacks. The shared RATING and ACTION_RATING values from utils are also
 * written here.
 */
package com.zaldato.portal.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.BlogVO
import com.zaldato.portal.data.vos.DiscussionVO
import com.zaldato.portal.mvp.presenter.DetailWebViewPresenterImpl
import com.zaldato.portal.mvp.view.DetailWebViewView
import com.zaldato.portal.network.request.RatingServiceRequest
import com.zaldato.portal.network.response.RatingServiceResponse
import com.zaldato.portal.utils.*
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import kotlinx.android.synthetic.main.activity_detail_web_view.*

class DetailWebViewActivity : BaseActivity(),DetailWebViewView {

    // Created in setUpPresenter, which onCreate calls before anything else that uses it. onDestroy
    // passes the lifecycle end on to it.
    private lateinit var mPresenter: DetailWebViewPresenterImpl
    // Set inside loadData. The font-size buttons wired in listener rely on it already holding the
    // WebView settings, which is why loadData must run before listener.
    private lateinit var webSetting: WebSettings

    // Extra keys shared by the newIntent overloads and init. The date is stored under the key
    // "data", so DISPLAYDATE and its value do not match.
    companion object {
        private const val FROM = "from"
        private const val BODY = "body"
        private const val IMAGE = "image"
        private const val DISPLAYDATE = "data"
        private const val TITLE = "title"
        private const val DEPARTMENT_NAME = "department_name"
        private const val LOCATION = "location"
        private const val SHARE_LINK = "share_link"
        private const val DISCUSSION_VO = "discussion_vo"
        private const val BLOG_VO = "blog_vo"
        private const val PDF_LINK = "pdf_link"


        /**
         * Builds the Intent for PDF-capable items. It is the only overload that puts PDF_LINK, and
         * a null pdfLink leaves init's pdfLink empty, which hides the download button.
         */
        fun newIntent(
            context: Context,
            from: String,
            title: String,
            image: String,
            body: String,
            date: String,
            departmentName: String,
            location: String,
            shareLink: String,
            pdfLink : String?
        ): Intent {

            val mIntent = Intent(context, DetailWebViewActivity::class.java)
            mIntent.putExtra(FROM, from)
            mIntent.putExtra(BODY, body)
            mIntent.putExtra(IMAGE, image)
            mIntent.putExtra(TITLE, title)
            mIntent.putExtra(DISPLAYDATE, date)
            mIntent.putExtra(DEPARTMENT_NAME, departmentName)
            mIntent.putExtra(LOCATION, location)
            mIntent.putExtra(SHARE_LINK, shareLink)
            mIntent.putExtra(PDF_LINK,pdfLink)
            return mIntent
        }

        /**
         * Blog overload: the same extras as the others plus the BlogVO. iv_comment later reads
         * that BlogVO back when "from" equals the blogs string.
         */
        fun newIntent(
                context: Context,
                from: String,
                title: String,
                image: String,
                body: String,
                date: String,
                departmentName: String,
                location: String,
                shareLink: String,
                blogVO: BlogVO
        ): Intent {

            val mIntent = Intent(context, DetailWebViewActivity::class.java)
            mIntent.putExtra(FROM, from)
            mIntent.putExtra(BODY, body)
            mIntent.putExtra(IMAGE, image)
            mIntent.putExtra(TITLE, title)
            mIntent.putExtra(DISPLAYDATE, date)
            mIntent.putExtra(DEPARTMENT_NAME, departmentName)
            mIntent.putExtra(LOCATION, location)
            mIntent.putExtra(SHARE_LINK, shareLink)
            mIntent.putExtra(BLOG_VO, blogVO)
            return mIntent
        }


        /**
         * Discussion overload. iv_comment reads back the DiscussionVO for any "from" other than
         * blogs.
         */
        fun newIntent(
                context: Context,
                from: String,
                title: String,
                image: String,
                body: String,
                date: String,
                departmentName: String,
                location: String,
                shareLink: String,
                discussionVO: DiscussionVO
        ): Intent {

            val mIntent = Intent(context, DetailWebViewActivity::class.java)
            mIntent.putExtra(FROM, from)
            mIntent.putExtra(BODY, body)
            mIntent.putExtra(IMAGE, image)
            mIntent.putExtra(TITLE, title)
            mIntent.putExtra(DISPLAYDATE, date)
            mIntent.putExtra(DEPARTMENT_NAME, departmentName)
            mIntent.putExtra(LOCATION, location)
            mIntent.putExtra(SHARE_LINK, shareLink)
            mIntent.putExtra(DISCUSSION_VO, discussionVO)

            return mIntent
        }
    }

    // Filled by init from the Intent extras. They stay empty only when init has not yet run.
    private var from = ""
    private var body = ""
    private var image = ""
    private var title = ""
    private var displayDate = ""
    private var departmentName = ""
    private var shareLink = ""
    private var pdfLink = ""

    // Holds the HTML page built in loadData. If no branch in loadData matches "from", it stays
    // empty and the WebView loads a blank page.
    var wedData = ""
    private var location = ""
    // Built by setUpLoadingDialog. The rating listener shows it, and hideLoadingDialog dismisses
    // it.
    private lateinit var loadingDialog: DialogPlus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_web_view)
        Log.d("test_error","onCreate")
        // The presenter is set up first so the view callbacks can reach it. init must run before
        // setUpToolbar and loadData, since both read the fields it fills.
        setUpPresenter()
        mPresenter.onCreate()
        init()
        setUpToolbar()

        Log.d("data","body " + body)
        Log.d("data","image " + image)
        Log.d("PDFLinkDetailWebView", "onCreate: " + pdfLink)
        loadData()
        // listener runs after loadData for two reasons. webSetting is assigned there, and setting
        // the rating there does not trigger the change listener, so no rating request is sent on
        // open.
        listener()
    }

    private fun setUpPresenter() {
        mPresenter = DetailWebViewPresenterImpl()
        mPresenter.initPresenter(this)
    }

    // Each extra except PDF_LINK is read with !!. Every extra passed to newIntent must therefore
    // be present, or this throws NullPointerException.
    fun init() {
        Log.d("test_data","body init")
        Log.d("test_error","init")
        from = intent.getStringExtra(FROM)!!
        body = intent.getStringExtra(BODY)!!
        image = intent.getStringExtra(IMAGE)!!
        title = intent.getStringExtra(TITLE)!!
        // The blog and discussion overloads never put this extra, so pdfLink stays empty for them.
        intent.getStringExtra(PDF_LINK)?.let {
            pdfLink = it
        }

        displayDate = intent.getStringExtra(DISPLAYDATE)!!

        departmentName = intent.getStringExtra(DEPARTMENT_NAME)!!
        location = intent.getStringExtra(LOCATION)!!
        shareLink = intent.getStringExtra(SHARE_LINK)!!
        // An empty body is replaced with the shared CONTENT value, so the page always has
        // something to render.
        body = if (body.isEmpty()){
            CONTENT
        }else{
            body
        }
        // The download button shows only when a PDF link was passed. For example, a blog item
        // leaves pdfLink empty, so the button is GONE.
        if(pdfLink.isNotEmpty()) {
            btn_download_detail_wb_view.visibility =VISIBLE
        }else{
           btn_download_detail_wb_view.visibility =GONE
        }
        Log.d("test_data", "body = " + body)
        Log.d("test_data", "init")

        Log.d("test_data", "date = " + displayDate)

        Log.d("test_data", "location = " + location)

        Log.d("test_data", "depTit = $departmentName")
        Log.d("test_data", "content = $body")

    }

    private fun setUpToolbar() {
        tv_toolbar_title.text = from

    }

    // Chooses the header text, which views are visible and the HTML wrapper by comparing "from"
    // with localized string resources. It then configures the WebView and loads the page. Each
    // branch uses the same CSS, which stretches images to full width with automatic height.
    private fun loadData() {
        Log.d("test_error","loadData")
        Log.d("test-data","dept title " + departmentName)
        Log.d("test-data","date " + displayDate)

        Log.d("test_data", "body " + body)

        Log.d("test_final", "from = $from == ${getString(R.string.latest_news)}")

        // Announcements show "department / location / date" and place the item image inline at the
        // top of the HTML instead of in iv_picture.
        if (from == getString(R.string.announcements)) {

            tv_date.text = "$departmentName / $location / $displayDate"
            iv_picture.visibility = View.GONE
            ll_title_date.setBackgroundColor(Color.parseColor("#F2F2F2"))
            ll_title_date.setPadding(20, 15, 20, 15)
            wedData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style><body>" +
                    "<img src= $image>$body" + "</body></html>"
            Log.d("img_src", "web = $wedData")

        } else if (from == getString(R.string.services)) {
            // Guests never see the rating bar. Other users see it preset to the shared RATING
            // value.
            if (!isGuest()){
                rating.rating = RATING
                rating.visibility = VISIBLE
            }
            iv_picture.visibility = View.GONE
            tv_date.text = departmentName

            wedData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style><body>" + body + "</body></html>"


        } else if (from == getString(R.string.mobile_app_gallery)) {
            // The four store rows are hidden when their shared link is empty. The Play Store row
            // uses INVISIBLE rather than GONE, so it keeps its space in the layout.
            cl_download_link.visibility = VISIBLE
            if (!isGuest()) {
                rating.rating = RATING
                rating.visibility = VISIBLE
            }
            if (APP_STORE_LINK.isEmpty()) {
                tv_app_store.visibility = View.GONE
                iv_app_store.visibility = View.GONE
            }

            if (PLAY_STORE_LINK.isEmpty()) {
                tv_play_store.visibility = View.INVISIBLE
                iv_play_store.visibility = View.INVISIBLE
            }

            if (HUAWEI_LINK.isEmpty()) {
                tv_huawei_store.visibility = View.GONE
                iv_huawei_store.visibility = View.GONE
            }

            if (OTHER_LINK.isEmpty()) {
                tv_other_link.visibility = View.GONE
                iv_other_link.visibility = View.GONE
            }

            cl_download_link.visibility = View.VISIBLE

            iv_picture.visibility = View.VISIBLE
            Glide.with(this).load(image).into(iv_picture)
            tv_date.text = "$departmentName / $displayDate"
            wedData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style><body>" + body + "</body></html>"


        } else if (from == getString(R.string.latest_news)) {
            // News uses the same "department / location / date" header as announcements and embeds
            // the image at the top of the HTML.
            iv_picture.visibility = View.GONE
            val date = "$departmentName / $location / $displayDate"
            Log.d("test_error","date = $date")
            tv_date.text = date
            wedData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style><body><img src=\"$image\"/><br>" + body + "</body></html>"

        }

        else if(from == getString(R.string.blogs)){
            iv_picture.visibility = GONE
            tv_date.text = "$departmentName / $displayDate"
            wedData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style><body>" + body + "</body></html>"

            // Blogs and discussions hide the poll button and show the comment icon. These two
            // branches are the only places the icon is made visible.
            fab_poll_survey.visibility = GONE
            iv_comment.visibility = VISIBLE
        }
        else if(from == getString(R.string.discussions)){
            iv_picture.visibility = GONE
            tv_date.text = "$departmentName / $displayDate"
            wedData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style><body>" + body + "</body></html>"

            fab_poll_survey.visibility = GONE
            iv_comment.visibility = VISIBLE
        }

        // Applied after the branches, so every type gets the grey header with padding.
        // Announcements end up setting it twice.
        ll_title_date.setBackgroundColor(Color.parseColor("#F2F2F2"))
        ll_title_date.setPadding(20, 15, 20, 15)

        // Text between the journal image entry and the end of its dynamic content, logged for inspection
        val test01Image = body.substringAfter("type=\"journal\" fileEntryId=\"\"")
        val test02Image = test01Image.substringBefore("/dynamic-content>")
        Log.d("data","imageConcatString "+ test02Image)
        val test03Image = test02Image.substringAfter("\">")
        val test04Image = test03Image.substringBefore("<")
        Log.d("data","string concact "+test04Image)
        // The image is loaded into iv_picture even in branches that hid it, so it only shows where
        // the view is visible.
        tv_title.text = title
        Glide.with(this).load(image).into(iv_picture)
        wv_detail.settings.apply {
            webSetting = this


            if (from == getString(R.string.services)) {
            }
            // Overview mode and a wide viewport fit the page to the screen width, and textZoom 250
            // scales the text to 250 percent.
            webSetting.loadWithOverviewMode = true
            webSetting.useWideViewPort = true
            webSetting.textZoom = 250


        }
        wv_detail.settings.javaScriptCanOpenWindowsAutomatically = true
        wv_detail.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // This default client is replaced by the custom one in listener, which runs right after
        // this method. Link clicks therefore go through the override.
        wv_detail.webViewClient = (WebViewClient())
        if(wedData.contains(".pdf")){
            Log.d("test_data", "pdf ")
        }
        wv_detail.settings.setSupportZoom(true)
        wv_detail.settings.builtInZoomControls = true
        wv_detail.setHorizontalScrollbarOverlay(true)
        wv_detail.settings.setDefaultTextEncodingName("utf-8")
        wv_detail.settings.defaultZoom = WebSettings.ZoomDensity.MEDIUM
        Log.d("test_body","body " + body)
        Log.d("test_body", wedData)
        // A null base URL means relative links in the body have no base to resolve against. The
        // body is decoded as UTF-8 HTML.
        wv_detail.loadDataWithBaseURL(null, wedData, "text/html", "UTF-8", null)
    }

    private fun listener() {
        iv_app_store.setOnClickListener {
            // Opens the shared store link with ACTION_VIEW. No ActivityNotFoundException is caught
            // here, unlike the Play Store handler.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(APP_STORE_LINK)))
        }
        iv_play_store.setOnClickListener {
            // The package name is taken from the text after the first "id=", up to any second
            // one. A link without "id=" is opened as it is.
            val appPackageName = PLAY_STORE_LINK.split("id=").getOrNull(1) ?: ""

            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(if (appPackageName.isNotEmpty()) "market://details?id=$appPackageName" else PLAY_STORE_LINK)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // Used when nothing handles the built market URI. The raw Play Store link is
                // retried as a normal view intent.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_LINK)))
            }
        }

        iv_huawei_store.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(HUAWEI_LINK)))
        }

        iv_other_link.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(OTHER_LINK)))
        }

        wv_detail.webViewClient = object : WebViewClient() {

            // PDF links go to an external viewer; other non-.php links are also handed to a browser
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.d("test_data", "url = $url")
                if (url!!.contains(".pdf")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(Uri.parse(url), "application/pdf")
                        val report = Intent.createChooser(intent, "Open Report")
                        startActivity(report)
                    } catch (exception: ActivityNotFoundException) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                    // Returning true stops the WebView from loading the PDF itself.
                    return true
                }
                // Non-.php links are handed to an external app here; the WebView loads them in
                // place only when no app can handle them.
                if (!url.contains(".php")) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    } catch (ex: ActivityNotFoundException) {
                        val toast: Toast = Toast.makeText(
                            this@DetailWebViewActivity,
                            "No application can handle this request. Please install a webbrowser",
                            Toast.LENGTH_LONG
                        )
                        toast.show()
                        ex.printStackTrace()
                    }
                }
                // Returning false lets the WebView load .php links in place, along with non-.php
                // links that no app could open.
                return false
            }
        }

        iv_toolbar_back.setOnClickListener { onBackPressed() }

        // The three size buttons set the title and date sizes and the WebView default font size:
        // 10/10, 13/12 and 16/14. These work together with the fixed textZoom of 250 set in
        // loadData.
        tv_a_minus.setOnClickListener {
            tv_title.textSize = 10F
            tv_date.textSize = 10F
            webSetting.defaultFontSize = 10
        }

        tv_a.setOnClickListener {
            tv_title.textSize = 13F
            tv_date.textSize = 13F
            webSetting.defaultFontSize = 12
        }

        tv_a_plus.setOnClickListener {
            tv_title.textSize = 16F
            tv_date.textSize = 16F
            webSetting.defaultFontSize = 14
        }

        // Shares only shareLink as plain text through a chooser.
        iv_share.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "Share")
                putExtra(Intent.EXTRA_TEXT, shareLink)
            }
            val shareIntent = Intent.createChooser(sendIntent, "Share via")
            ContextCompat.startActivity(this, shareIntent, null)
        }

        // Any "from" other than the blogs string takes the discussion path. The cast then needs
        // the Intent built by the matching overload, or it throws.
        iv_comment.setOnClickListener {
            if (from == getString(R.string.blogs)){
               val blogVO = intent.getSerializableExtra(BLOG_VO) as BlogVO
               startActivity(CommentListActivity.newIntent(this,blogVO.messageList,blogVO.pKString,"blog"))
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)

           } else {
               val discussionVO = intent.getSerializableExtra(DISCUSSION_VO) as DiscussionVO
               startActivity(
                       CommentListActivity.newIntent(
                               this,
                               discussionVO.messageList,
                               discussionVO.pKString,
                               "discussion"
                       )
               )
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
           }
        }
        // The new value is stored in the shared RATING before the request is sent. The request
        // carries the shared user id, user name, CLASS_PK, CLASS_NAME_ID and the rating as a
        // string.
        rating.setOnRatingBarChangeListener { ratingBar, fl, b ->
            loadingDialog.show()
            RATING = fl
            mPresenter.ratingService(RatingServiceRequest(USER_ID.toString(),
                USER_NAME, CLASS_PK, CLASS_NAME_ID, fl.toString()
            )
            )
        }
        // Computed once when the listener is wired. The button label and icon, and the URL opened
        // on click, all come from this same result.
        val annoucementData = getURL(pdfLink)
        if (annoucementData.action == AnnouncementAction.VIEW) {
            btn_download_detail_wb_view.text = getString(R.string.lb_view)
            btn_download_detail_wb_view.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(baseContext, R.drawable.ic_baseline_pageview_24),null)
        } else {
            btn_download_detail_wb_view.text = getString(R.string.download)
        }

        btn_download_detail_wb_view.setOnClickListener {
            Log.d("PDFLINKBtnCLicked","listener: "+  getURL(pdfLink).toString() )
            val uri = Uri.parse(annoucementData.url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)

        }



        }

    // Builds a centered, non-cancelable dialog with a transparent background and 250 px side
    // margins, so the user cannot dismiss it while a request runs.
    override fun setUpLoadingDialog() {
        loadingDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    override fun showLoadingDialog() {
        loadingDialog.show()

    }

    // The isShowing check lets this be called safely even when no dialog was shown.
    override fun hideLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }

    }

    // Shows the server message and sets the shared ACTION_RATING flag to record that a rating was
    // sent.
    override fun ratingServiceResponse(ratingServiceResponse: RatingServiceResponse) {
        Toast.makeText(this,ratingServiceResponse.message, Toast.LENGTH_SHORT).show()
        ACTION_RATING = true
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this,message, Toast.LENGTH_SHORT).show()

    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    // A link containing "http", which includes "https", opens as given with the VIEW action.
    // Anything else is treated as a site-relative path: for example, "/docs/a.pdf" gets the fixed
    // site prefix and the DOWNLOAD action. An empty link also takes that branch, but its button is
    // hidden.
    private fun getURL(url: String): AnnoucementData {
        val annoucementData: AnnoucementData
        if (url .contains("http")){
            annoucementData = AnnoucementData(url,AnnouncementAction.VIEW)
            return annoucementData
        }else {
            annoucementData = AnnoucementData("https://myanmar.gov.mm" + url,AnnouncementAction.DOWNLOAD)
            return annoucementData
        }
    }
    }
