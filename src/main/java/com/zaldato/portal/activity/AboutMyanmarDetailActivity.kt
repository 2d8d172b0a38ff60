package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.zaldato.portal.R
import com.zaldato.portal.utils.LANGUAGE
import kotlinx.android.synthetic.main.activity_about_myanmar_detail.*

/**
 * One About Myanmar section, opened from AboutMyanmarListViewHolder: the title in the toolbar and
 * the image and content in a web view, with three text sizes. Unlike TopDestinationDetailActivity,
 * image arrives as an img tag and goes into the page as it is.
 */
class AboutMyanmarDetailActivity : BaseActivity() {

    private lateinit var webSetting: WebSettings

    companion object {
        private const val FROM = "from"
        private const val MYANCONTENT = "myancontent"
        private const val IMAGE = "image"
        private const val ENGCONTENT = "engcontent"

        fun newIntent(context: Context, from: String, myancontent: String, image: String, engcontent: String): Intent {
            val intent = Intent(context, AboutMyanmarDetailActivity::class.java)
            intent.putExtra(FROM, from)
            intent.putExtra(MYANCONTENT, myancontent)
            intent.putExtra(IMAGE, image)
            intent.putExtra(ENGCONTENT, engcontent)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_myanmar_detail)

        tv_toolbar_title.text = intent.getStringExtra(FROM)
        tv_toolbar_title.isSelected = true
        tv_toolbar_path.isSelected = true

        webSetting = wv_myanmar_detail.settings
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.loadWithOverviewMode = true
        webSetting.useWideViewPort = true
        webSetting.textZoom = 250
        wv_myanmar_detail.webViewClient = WebViewClient()

        // Only "en" shows the English content; any other LANGUAGE value shows the Myanmar content.
        val content = intent.getStringExtra(if (LANGUAGE == "en") ENGCONTENT else MYANCONTENT)
        val webData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style>" +
                "<body>" + intent.getStringExtra(IMAGE) + "<br>" + content + "</body></html>"
        wv_myanmar_detail.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null)

        iv_toolbar_back.setOnClickListener { onBackPressed() }
        tv_a_minus.setOnClickListener { webSetting.defaultFontSize = 10 }
        tv_a.setOnClickListener { webSetting.defaultFontSize = 12 }
        tv_a_plus.setOnClickListener { webSetting.defaultFontSize = 14 }
    }
}
