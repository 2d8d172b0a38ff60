/*
 * Shows a destination detail page in a WebView. newIntent packs a title, two content bodies and an
 * image URL into an Intent, and onCreate reads them back in init. setUpToolbar then shows the
 * title, and loadData builds an HTML page with the image above the body chosen by LANGUAGE. init
 * must run before setUpToolbar and loadData, and loadData must run before any font button is
 * tapped, because it assigns webSetting.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.utils.LANGUAGE

class TopDestinationDetailActivity : BaseActivity() {

    private lateinit var from:String
    private lateinit var myancontent:String
    private lateinit var engcontent:String
    private lateinit var webData:String
    private lateinit var image:String
    /**
     * Set in loadData to the WebView's settings; the font-size listeners change it later.
     */
    private lateinit var webSetting: WebSettings

    companion object{

        private const val FROM = "from"
        private const val MYANCONTENT = "myancontent"
        private const val IMAGE = "image"
        private const val ENGCONTENT = "engcontent"

        /**
         * The extra keys here match the ones init reads back, so any start that skips this builder
         * risks missing extras.
         */
        fun newIntent(context: Context, from:String, myancontent:String,image:String,engcontent:String):Intent{

            val intent = Intent(context,TopDestinationDetailActivity::class.java)
            intent.putExtra(FROM,from)
            intent.putExtra(MYANCONTENT,myancontent)
            intent.putExtra(IMAGE,image)
            intent.putExtra(ENGCONTENT,engcontent)

            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_about_myanmar_detail)

        // The order matters: init fills the lateinit fields that setUpToolbar and loadData read.
        init()
        setUpToolbar()
        loadData()
        listener()

    }

    private fun init() {

        // getStringExtra returns null for an absent key, and the cast to String then throws, so
        // every one of the four extras must be present.
        from = intent.getStringExtra(FROM) as String
        myancontent = intent.getStringExtra(MYANCONTENT) as String
        engcontent = intent.getStringExtra(ENGCONTENT) as String
        image = intent.getStringExtra(IMAGE) as String

        Log.d("test_data","img "+image)

    }

    private fun setUpToolbar() {
        findViewById<TextView>(R.id.tv_toolbar_title).text = from
        findViewById<TextView>(R.id.tv_toolbar_title).isSelected = true
        findViewById<TextView>(R.id.tv_toolbar_path).isSelected = true

        Log.d("test-data","from "+from)
    }

    private fun listener() {
        findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener (object : View.OnClickListener{
            override fun onClick(p0: View?) {
                onBackPressed()
            }

        })

        // The three buttons set absolute sizes of 10, 12 and 14, not relative steps, so tapping
        // one button again changes nothing.
        findViewById<TextView>(R.id.tv_a_minus).setOnClickListener (object : View.OnClickListener{
            override fun onClick(p0: View?) {
                webSetting.defaultFontSize = 10
            }

        })
        findViewById<TextView>(R.id.tv_a).setOnClickListener (object : View.OnClickListener{
            override fun onClick(p0: View?) {
                webSetting.defaultFontSize = 12
            }

        })
        findViewById<TextView>(R.id.tv_a_plus).setOnClickListener (object : View.OnClickListener{
            override fun onClick(p0: View?) {
                webSetting.defaultFontSize = 14
            }

        })
    }

    private fun loadData() {
        // This is the same settings object as the later chained calls, so changes through either
        // path hit one WebView.
        webSetting = findViewById<WebView>(R.id.wv_myanmar_detail).settings
        findViewById<WebView>(R.id.wv_myanmar_detail).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.wv_myanmar_detail).settings.cacheMode = WebSettings.LOAD_DEFAULT
        findViewById<WebView>(R.id.wv_myanmar_detail).webViewClient = WebViewClient()
        findViewById<WebView>(R.id.wv_myanmar_detail).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.wv_myanmar_detail).settings.builtInZoomControls = true

        findViewById<WebView>(R.id.wv_myanmar_detail).setHorizontalScrollbarOverlay(true)
        findViewById<WebView>(R.id.wv_myanmar_detail).settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)
        webSetting.loadWithOverviewMode = true
        webSetting.useWideViewPort = true
        // textZoom scales all text to 250 percent on top of defaultFontSize, so the 12 button
        // gives text rendered at 2.5 times 12.
        webSetting.textZoom = 250
        Log.d("test-data","image "+image)
        Log.d("test-data","body "+engcontent)


        // Only the exact value "en" picks engcontent; any other LANGUAGE value picks myancontent.
        if (LANGUAGE == "en"){
            // The CSS stretches every img to the full width with auto height, so the header image
            // fills the screen width.
            webData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style>" + "<body><img src=\"" + this.image + "\"/><br>" + this.engcontent + "</body></html>"
        }else{
            webData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style>" + "<body><img src=\"" + this.image + "\"/><br>" +  this.myancontent + "</body></html>"
        }

        // The base URL is null, so the image loads only if its src is an absolute URL.
        findViewById<WebView>(R.id.wv_myanmar_detail).loadDataWithBaseURL(null, webData, "text/html; charset=utf-8", "UTF-8", null)


    }
}
