/*
 * Shows a single WeatherVO1 record as a title line plus HTML content in a WebView, choosing
 * English or Myanmar text from LANGUAGE. newFragment stores the record in the arguments,
 * onCreateView reads it back through init, and onViewCreated renders it. That order matters
 * because loadData reads weatherVO, which init must already have set. When the chosen language's
 * content or title is empty, the code falls back to the other field.
 */
package com.zaldato.portal.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.zaldato.portal.R
import com.zaldato.portal.data.vos.WeatherVO1
import com.zaldato.portal.utils.LANGUAGE

import kotlinx.android.synthetic.main.fragment_daily_weather.*
import kotlinx.android.synthetic.main.fragment_daily_weather.view.*

class DailyWeatherFragment : BaseFragment() {

    companion object {
        private const val WEATHER_VO = "weather_vo"
        /**
         * WeatherVO1 must be Serializable to go into the Bundle, and this is the only path that
         * sets the argument that init reads.
         */
        fun newFragment(dailyWeatherVO: WeatherVO1): Fragment {
            val fragment = DailyWeatherFragment()
            val bundle = Bundle()
            bundle.putSerializable(WEATHER_VO, dailyWeatherVO)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Set from the arguments in init before loadData reads it.
    private lateinit var weatherVO: WeatherVO1
    private lateinit var webSetting: WebSettings
    private var webData = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_daily_weather, container, false)
        init()
        return rootView
    }

    private fun init() {
        // arguments!! throws if the fragment was created without newFragment.
        weatherVO = arguments!!.getSerializable(WEATHER_VO) as WeatherVO1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    private fun loadData() {
        this.requireView().ll_title_date.setBackgroundColor(Color.parseColor("#F2F2F2"))
        // setPadding takes raw pixels, not dp.
        this.requireView().ll_title_date.setPadding(20, 15, 20, 15)
        web_view.settings.apply {
            webSetting = this
            defaultFontSize = 12
        }
        web_view.settings.javaScriptCanOpenWindowsAutomatically = true
        web_view.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        web_view.webViewClient = WebViewClient()
        web_view.settings.setSupportZoom(true)
        web_view.settings.setBuiltInZoomControls(true)
        web_view.setHorizontalScrollbarOverlay(true)
        web_view.settings.defaultZoom = WebSettings.ZoomDensity.MEDIUM

        if (LANGUAGE == "en") {
            val engcontent = if (weatherVO.engcontent.isNotEmpty()) weatherVO.engcontent
            else weatherVO.myancontent
            // The replace call binds only to the last literal, which holds the content, so
            // newlines in the content become <br>. The CSS stretches every image to full width
            // with auto height.
            webData = "<html><style " +
                    "type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}" +
                    "</style><body>$engcontent</body></html>".replace("\n", "<br>")

            Log.d("test_data","web = $webData")
            // A null base URL means relative links or images in the content have no base to
            // resolve against. UTF-8 is declared so Myanmar text decodes correctly.
            web_view.loadDataWithBaseURL(
                null,
                webData,
                "text/html; charset=utf-8",
                "UTF-8",
                null
            )
            // The title falls back to the first <br>-separated segment of engcontent. Example:
            // engtitle "" and engcontent "Sunny<br>Hot" give "Sunny".
            val engtitle = if (weatherVO.engtitle.isNotEmpty()) weatherVO.engtitle
            else weatherVO.engcontent.split("<br>")[0]
            val fixTitle = engtitle.replace("<br>", "")

            tv_title.text = fixTitle

        } else {
            val myancontent =
                if (weatherVO.myancontent.isNotEmpty()) weatherVO.myancontent else weatherVO.engcontent
            webData = "<html><style " +
                    "type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}" +
                    "</style><body>$myancontent</body></html>".replace("\n", "<br>")
            Log.d("test_data","web = $webData")
            web_view.loadDataWithBaseURL(
                null,
                webData,
                "text/html; charset=utf-8",
                "UTF-8",
                null
            )
            // The fallback uses the first segment of myancontent. Unlike the English branch, no
            // leftover <br> is stripped here.
            val myanmartitle = if (weatherVO.myantitle.isNotEmpty()) weatherVO.myantitle
            else weatherVO.myancontent.split("<br>")[0]
            tv_title.text = myanmartitle


        }
    }
}
