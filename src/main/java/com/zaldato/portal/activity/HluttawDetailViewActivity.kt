/*
 * Shows one item's HTML body in a WebView, with the toolbar title taken from the launching intent.
 * newIntent packs four string extras, and onCreate reads them back in init, sets up the toolbar,
 * loads the HTML and then wires the buttons. The font-size buttons write to webSetting, which only
 * loadData assigns, so listener has to run after loadData.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebViewClient

import com.zaldato.portal.R
import kotlinx.android.synthetic.main.activity_hluttaw_detail_view.*

class HluttawDetailViewActivity : BaseActivity() {

    companion object {
        private const val FROM = "from"
        private const val TITLE = "title"
        private const val BODY = "body"
        private const val IMAGE = "image"

        fun newIntent(context: Context,from:String,title:String,image:String,body:String): Intent {
            val intent = Intent(context,HluttawDetailViewActivity::class.java)
            intent.putExtra(FROM,from)
            intent.putExtra(BODY,body)
            intent.putExtra(IMAGE,image)
            intent.putExtra(TITLE,title)
            return intent
        }
    }

    private lateinit var title: String
    private lateinit var from: String
    private lateinit var body: String
    private lateinit var image: String
    private lateinit var webSetting: WebSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hluttaw_detail_view)

        init()
        setUpToolbar()
        loadData()

        listener()

    }

    private fun init(){
        // Each extra is force-unwrapped, so starting this activity without all four extras (for
        // example, not through newIntent) throws during onCreate.
        from = intent.getStringExtra(FROM)!!
        title = intent.getStringExtra(TITLE)!!
        body = intent.getStringExtra(BODY)!!
        image = intent.getStringExtra(IMAGE)!!

    }

    private fun setUpToolbar(){
        tv_toolbar_title.text = from
        tv_toolbar_title.isSelected = true
        tv_toolbar_path.isSelected = true

    }

    private fun loadData(){

        // Keeps the same WebSettings object that the font-size buttons change later.
        webSetting = wv_nation_detail.settings

        wv_nation_detail.settings.javaScriptCanOpenWindowsAutomatically = true;

        wv_nation_detail.settings.cacheMode = WebSettings.LOAD_DEFAULT;
        wv_nation_detail.webViewClient = WebViewClient();
        wv_nation_detail.settings.setSupportZoom(true);
        wv_nation_detail.settings.builtInZoomControls = true;
        wv_nation_detail.setHorizontalScrollbarOverlay(true);
        wv_nation_detail.settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSetting.loadWithOverviewMode = true
        webSetting.useWideViewPort = true

        // Text is drawn at 250 percent of its normal size, and this scaling also applies to the
        // sizes chosen by the font buttons.
        webSetting.textZoom = 250

        Log.d("test-data","body $body")

        // Wraps the body fragment in a page whose CSS stretches every image to the full width with
        // auto height, so pictures scale to the screen.
        val data = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style><body>"+body+"</body></html>"

        // With a null base URL, the page content comes only from the string, decoded as UTF-8.
        wv_nation_detail.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
    }

    private fun listener(){
        iv_toolbar_back.setOnClickListener {
            onBackPressed()
        }

        // Opens the main screen and finishes every activity of this task below it, so Back cannot
        // return here.
        tv_path.setOnClickListener {
            startActivity(UserMainActivity.newIntent(this,false))
            finishAffinity()
        }

        // These buttons set the default size to 10, 12 or 14; because textZoom still applies, 12
        // shows at about 30.
        tv_a_minus.setOnClickListener {
            webSetting.defaultFontSize = 10
        }

        tv_a.setOnClickListener {
            webSetting.defaultFontSize = 12
        }

        tv_a_plus.setOnClickListener {
            webSetting.defaultFontSize = 14
        }

    }
}
