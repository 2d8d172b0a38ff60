/*
 * Displays one serialized weather record: newFragment packs it into the arguments, onCreateView
 * inflates the layout and reads the record back, and onViewCreated styles the title row,
 * configures the WebView and fills it and the title. The order matters, because loadData reads
 * weatherVO, which only exists once init has run. The global LANGUAGE picks the text: "en" prefers
 * the English fields, and any other value prefers the Myanmar fields, each falling back to the
 * other language's content when empty. The body is wrapped in a small HTML page whose style
 * stretches images to full width.
 */
package com.zaldato.portal.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zaldato.portal.R
import com.zaldato.portal.data.vos.WeatherVO1
import com.zaldato.portal.utils.LANGUAGE

class TenDayWeatherFragment : BaseFragment() {

    private lateinit var weatherVO: WeatherVO1;
    private lateinit var webSetting: WebSettings
    private var webData: String = "";

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_daily_weather, container, false)
        init()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    private fun init() {
        // requireArguments throws if the fragment was built without arguments, so instances are
        // expected to come from newFragment, which stores the record under the same WEATHER_VO
        // key.
        weatherVO = requireArguments().getSerializable(WEATHER_VO) as WeatherVO1
    }

    private fun loadData() {

        requireView().findViewById<LinearLayout>(R.id.ll_title_date).setBackgroundColor(Color.parseColor("#F2F2F2"))
        // View.setPadding takes pixels, so this spacing is not scaled by screen density.
        requireView().findViewById<LinearLayout>(R.id.ll_title_date).setPadding(
            20, 15, 20, 15
        )

        webSetting = requireView().findViewById<WebView>(R.id.web_view).settings
        webSetting.defaultFontSize = 12
        requireView().findViewById<WebView>(R.id.web_view).settings.javaScriptCanOpenWindowsAutomatically = true
        requireView().findViewById<WebView>(R.id.web_view).settings.cacheMode = WebSettings.LOAD_DEFAULT
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        requireView().findViewById<WebView>(R.id.web_view).webViewClient = WebViewClient()
        requireView().findViewById<WebView>(R.id.web_view).settings.setSupportZoom(true)
        requireView().findViewById<WebView>(R.id.web_view).settings.builtInZoomControls = true
        requireView().findViewById<WebView>(R.id.web_view).setHorizontalScrollbarOverlay(true)
        requireView().findViewById<WebView>(R.id.web_view).settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)

        if (LANGUAGE == "en") {
            // An empty English body falls back to the Myanmar body, so the page is blank only when
            // both are empty.
            var engcontent = if (weatherVO.engcontent.isNotEmpty()) {
                weatherVO.engcontent
            } else {
                //get engcontent from myan
                weatherVO.myancontent
            }

            // Newlines become <br> so plain-text line breaks survive HTML rendering; for example
            // "Hot\nDry" shows as two lines. The null base URL and UTF-8 encoding on the next load
            // call apply to this string.
            webData =
                "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style><body>" + engcontent.replace(
                    "\n",
                    "<br>"
                ) + "</body></html>"
            Log.d("test_data", "web = $webData")
            requireView().findViewById<WebView>(R.id.web_view).loadDataWithBaseURL(null, webData, "text/html; charset=utf-8", "UTF-8", null)

            // The fallback title is the part of the English content before its first "<br>". With
            // no "<br>" it is the whole content, and with empty content it is "".
            var engtitle = if (weatherVO.engtitle.isNotEmpty()) {
                weatherVO.engtitle
            } else {
                //get engtitle from eng content
                weatherVO.engcontent.split("<br>")[0]
            }
            // This strips any "<br>" left in a stored English title; for example "Ten
            // Day<br>Outlook" becomes "Ten DayOutlook".
            engtitle = engtitle.replace("<br>", "")
            requireView().findViewById<TextView>(R.id.tv_title).text = engtitle


        } else {

            var myancontent = if (weatherVO.myancontent.isNotEmpty()) {
                weatherVO.myancontent
            } else {
                //get myancontent from eng
                weatherVO.engcontent
            }

            webData =
                "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style><body>" + myancontent.replace(
                    "\n",
                    "<br>"
                ) + "</body></html>"
            Log.d("test_data", "web = $webData")
            requireView().findViewById<WebView>(R.id.web_view).loadDataWithBaseURL(null, webData, "text/html; charset=utf-8", "UTF-8", null)


            // The fallback title comes from the Myanmar content even when the body fell back to
            // English, and it is set without the "<br>" stripping used in the English branch.
            var myantitle = if (weatherVO.myantitle.isNotEmpty()) {
                weatherVO.myantitle
            } else {
                //get myantitle from myan content
                weatherVO.myancontent.split("<br>")[0]
            }

            requireView().findViewById<TextView>(R.id.tv_title).text = myantitle


        }

    }


    companion object {

        private const val WEATHER_VO = "weather_vo"

        fun newFragment(weatherVO: WeatherVO1): Fragment {
            val fragment = TenDayWeatherFragment()
            val bundle = Bundle()
            bundle.putSerializable(WEATHER_VO, weatherVO)
            fragment.arguments = bundle
            return fragment
        }
    }

}
