/*
 * Shows a single news item in a WebView, taking all of its content as string extras of the
 * launching intent. onCreate copies the extras into fields, wires the back and share buttons,
 * builds an HTML page from the image and body markup and loads it, then sets the toolbar title.
 * The share button sends the shareLink extra as plain text through the system chooser.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.zaldato.portal.R
import kotlinx.android.synthetic.main.activity_breaking_news_detail.*

class BreakingNewsDetailActivity :BaseActivity(){

    private lateinit var webSetting: WebSettings
    companion object{
        private const val FROM = "from"
        private const val BODY = "body"
        private const val TITLE = "title"
        private const val IMAGE = "image"
        private const val DISPLAYDATE = "data"
        private const val DEPARTMENT_NAME = "department_name"
        private const val SHARE_LINK = "share_link"
        private const val LOCATION = "location"
        private const val DISCUSSION_VO = "discussion_vo"
        private const val BLOG_VO = "blog_vo"

        /**
         * Stores all eight arguments under their keys. init later reads each one with a non-null
         * assertion, so every one must be passed as a real string.
         */
        fun newIntent(context: Context,from:String,title:String,
                      image:String,body:String,date:String,
                      departmentName:String,location:String,shareLink:String): Intent{
            val intent = Intent(context,BreakingNewsDetailActivity::class.java)
            intent.putExtra(FROM,from)
            intent.putExtra(BODY,body)
            intent.putExtra(IMAGE,image)
            intent.putExtra(TITLE,title)
            intent.putExtra(DISPLAYDATE,date)
            intent.putExtra(DEPARTMENT_NAME,departmentName)
            intent.putExtra(LOCATION,location)
            intent.putExtra(SHARE_LINK,shareLink)
            return intent
        }
    }

    // Each of these fields stays an empty string until init copies the matching extra into it.
    private var from = ""
    private var body = ""
    private var image = ""
    private var title = ""
    private var displayDate = ""
    private var departmentName = ""
    private var shareLink = ""
    // Holds the last HTML page built by loadData.
    var wedData = ""

    private var location = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breaking_news_detail)
        // init must run before loadData and setUpToolbar, because both read the fields it fills.
        init()
        listener()
        loadData()
        setUpToolbar()
    }

    fun init(){
        from = intent.getStringExtra(FROM)!!
        body = intent.getStringExtra(BODY)!!
        image = intent.getStringExtra(IMAGE)!!
        title = intent.getStringExtra(TITLE)!!
        displayDate = intent.getStringExtra(DISPLAYDATE)!!
        departmentName = intent.getStringExtra(DEPARTMENT_NAME)!!
        location = intent.getStringExtra(LOCATION)!!
        shareLink = intent.getStringExtra(SHARE_LINK)!!
        Log.d("test_data","body = $body")
        Log.d("test_data","init")
        Log.d("test_data","date = $displayDate")
        Log.d("test_data","location = $location")
        Log.d("test_data","depTit = $departmentName")
        Log.d("test_data","content = $body")
    }
    private fun setUpToolbar(){
        tv_toolbar_title.text = from
    }
    private fun loadData(){
        Log.d("test-data","dept title $departmentName")
        Log.d("test-data","date $displayDate")
        Log.d("test_data","body $body")
        tv_title.text = title
        tv_date.text = departmentName


        with(wv_breaking_news){
            webSetting = wv_breaking_news.settings
            // Overview mode with a wide viewport zooms out so the page width fits the screen.
            // textZoom 250 renders text at 250 percent of its normal size.
            webSetting.loadWithOverviewMode = true
            webSetting.useWideViewPort = true
            webSetting.textZoom = 250
        }
        if (from == getString(R.string.services)) {
        }
        wv_breaking_news.settings.javaScriptCanOpenWindowsAutomatically = true
        wv_breaking_news.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        wv_breaking_news.webViewClient = WebViewClient()
        wv_breaking_news.settings.setSupportZoom(true)
        wv_breaking_news.settings.builtInZoomControls = true
        wv_breaking_news.setHorizontalScrollbarOverlay(true)
        wv_breaking_news.settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)

        // Images are stretched to the full view width
        wedData =
        "<html>" +
                "<style type=\"text/css\">" +
                "img { " +
                "height:auto !important; " +
                "width:100% !important; " +
                "border:none; " +
                "display:block;" +
                "" +
                "}</style><body>" +
                image + "<br>" + body+ "</body></html>"
        Log.d("test-data","body $body")
        // The image and body strings go in verbatim as HTML, image first with a line break after
        // it. With a null base URL, relative links in them have nothing to resolve against.
        wv_breaking_news.loadDataWithBaseURL(null, wedData, "text/html", "UTF-8", null)
    }

    private fun listener(){
        iv_toolbar_back.setOnClickListener {
            onBackPressed()
        }
        iv_share.setOnClickListener{
            // Sends only the share link as plain text with the subject Share, and lets the user
            // pick the target app from a chooser titled Share via.
            val intents = Intent(Intent.ACTION_SEND)
            intents.type = "text/plain"
            intents.putExtra(Intent.EXTRA_SUBJECT, "Share")
            intents.putExtra(Intent.EXTRA_TEXT, shareLink)
            ContextCompat.startActivity(this, Intent.createChooser(intents,"Share via"), null)
        }
    }
}
