/*
 * Shows a web page in a WebView under a toolbar whose title and path come from the launching
 * intent, with the page URL in the link extra. On open, and each time btn_connect is pressed, it
 * checks the active network. When connected it shows the WebView and loads the page; otherwise it
 * hides the WebView and shows the cl_message panel. The WebView's timers follow the activity's
 * pause and resume.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient

import com.zaldato.portal.R
import kotlinx.android.synthetic.main.activity_coronavirus_disease.*

class CoronavirusDiseaseActivity : BaseActivity() {

    // All three are filled from the intent in init. newIntent supplies the matching extras.
    private lateinit var path: String
    private lateinit var from: String
    private lateinit var link: String

    companion object {
        private const val PATH = "path"
        private const val FROM = "from"
        private const val LINK = "link"
        private const val TITLE = "title"

        fun newIntent(context: Context, path: String, from: String, link: String) : Intent {
            val intent = Intent(context, CoronavirusDiseaseActivity::class.java)
            intent.putExtra(PATH, path)
            intent.putExtra(FROM, from)
            intent.putExtra(LINK, link)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coronavirus_disease)
        // init must run before setUpToolbar and checkInternetConnection, because both read the
        // lateinit fields it fills.
        init()
        setUpToolbar()
        checkInternetConnection()
        listener()
    }

    private fun init() {
        // The cast to non-null String throws if an extra is missing, so all three extras are
        // required.
        path = intent.getStringExtra(PATH) as String
        from = intent.getStringExtra(FROM) as String
        link = intent.getStringExtra(LINK) as String

        Log.d("test-data", "link ${link}")
    }

    private fun setUpToolbar() {
        tv_toolbar_title.text = from
        tv_toolbar_path.text = path
    }

    private fun checkInternetConnection() {
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no active network. Null and not-connected both
        // lead to the offline panel.
        val info = connectivityManager.activeNetworkInfo
        if (info != null && info.isConnected) {
            web_view.visibility = View.VISIBLE
            cl_message.visibility = View.GONE
            loadWebView()
        } else {
            web_view.visibility = View.GONE
            cl_message.visibility = View.VISIBLE
        }
    }

    private fun loadWebView() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web_view.webViewClient = WebViewClient()
        web_view.settings.javaScriptEnabled = true
        web_view.settings.domStorageEnabled = true
        web_view.settings.builtInZoomControls = true
        // Wide viewport with overview mode fits the page width to the screen on first load, and
        // the built-in zoom controls let the user enlarge it.
        web_view.settings.useWideViewPort = true
        web_view.settings.loadWithOverviewMode = true
        web_view.settings.defaultZoom = WebSettings.ZoomDensity.FAR
        web_view.overScrollMode = View.OVER_SCROLL_NEVER
        web_view.loadUrl(link)
    }

    private fun listener() {
        iv_toolbar_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })

        btn_connect.setOnClickListener {
            // Retrying reruns the whole check, so once the network is back, loadWebView reapplies
            // its settings and reloads link.
            checkInternetConnection()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("test_data", "onResume")
        web_view.onResume()
        // resumeTimers and pauseTimers act on every WebView in the process, so they are paired
        // across onResume and onPause.
        web_view.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        Log.d("test_data", "onPause")
        web_view.onPause()
        web_view.pauseTimers()
    }
}
