/*
 * Shows a detailed weather screen for one place. Coordinates and a city name arrive as intent
 * extras, a presenter fetches data for the coordinates, and the result fills an hourly horizontal
 * list, a daily vertical list and a summary with city, rounded temperature, description and a
 * font-drawn icon. The activity builds its presenter in onCreate and starts it, but never calls
 * its own view callbacks itself, so their order comes from the presenter and the base class.
 * Coordinates, city and both adapters are written by the setup callbacks and read when data
 * arrives, so init and both adapter setups must run before checkNetwork and dataResponse.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.R
import com.zaldato.portal.adapter.WeatherDayListAdapter
import com.zaldato.portal.adapter.WeatherTimeListAdapter
import com.zaldato.portal.data.vos.WeatherDayVO
import com.zaldato.portal.data.vos.WeatherTimeVO
import com.zaldato.portal.mvp.presenter.WeatherDetailPresenterImpl
import com.zaldato.portal.mvp.view.WeatherDetailView
import com.zaldato.portal.network.response.WeatherDetailResponse
import kotlinx.android.synthetic.main.activity_weather_detail.*

class WeatherDetailActivity : BaseActivity(), WeatherDetailView {

    // Latitude and longitude stay at 0.0 until init copies them from the intent; checkNetwork
    // sends whatever these hold, so running it before init would query 0.0, 0.0.
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    // City label shown verbatim in tv_city once data arrives; it is never sent to the presenter,
    // only the coordinates are.
    private var city: String = ""

    // Set in setUpPresenter; being lateinit, any access before that throws
    // UninitializedPropertyAccessException.
    private lateinit var mPresenter: WeatherDetailPresenterImpl
    // Both adapters are created in their setup callbacks and filled in dataResponse, so those
    // callbacks must run before the first response or the lateinit access throws.
    private lateinit var mTimeAdapter: WeatherTimeListAdapter
    private lateinit var mDayAdapter: WeatherDayListAdapter
    private var mTimeVOList: ArrayList<WeatherTimeVO>? = null
    private var mDayVOList: ArrayList<WeatherDayVO>? = null

    // setContentView must come first so the synthetic view references resolve. The presenter is
    // then built before mPresenter.onCreate, because that call dereferences the lateinit field.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather_detail)

        setUpPresenter()
        mPresenter.onCreate()
    }

    // Creates a fresh presenter per activity instance and attaches this activity as its view; its
    // onDestroy is forwarded from this activity's onDestroy.
    private fun setUpPresenter() {
        mPresenter = WeatherDetailPresenterImpl()
        mPresenter.initPresenter(this)
    }

    // Reads the extras written by newIntent. Missing coordinates fall back to 0.0, while the city
    // cast expects the extra to be present, so the screen should be started through newIntent.
    override fun init() {
        lat = intent.getDoubleExtra(LAT, 0.0)
        lng = intent.getDoubleExtra(LNG, 0.0)
        city = intent.getStringExtra(CITY) as String
    }

    override fun setUpToolbar() {
        tv_toolbar_title.text = getString(R.string.weather)
    }

    // Hourly items scroll horizontally, and the false flag keeps them in normal rather than
    // reversed order.
    override fun setUpTimeListAdapter() {
        mTimeAdapter = WeatherTimeListAdapter(this)
        rv_time_list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_time_list.adapter = mTimeAdapter
    }

    // The default LinearLayoutManager constructor lays the daily items out vertically.
    override fun setUpDayListAdapter() {
        mDayAdapter = WeatherDayListAdapter(this)
        rv_day_list.layoutManager = LinearLayoutManager(this)
        rv_day_list.adapter = mDayAdapter
    }

    // Performs no connectivity test itself: it only asks the presenter to fetch data for the
    // stored coordinates.
    override fun checkNetwork() {
        mPresenter.fetchData(lat, lng)
    }

    // The toolbar back arrow behaves the same as the system back action.
    override fun listener() {
        iv_toolbar_back.setOnClickListener {
            onBackPressed()
        }
    }

    // Both loading hooks are empty, so no progress indicator appears while fetching.
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    // Receives the fetched result. Hourly and daily lists go straight to their adapters, then the
    // summary views are filled from the current conditions.
    override fun dataResponse(response: WeatherDetailResponse) {
        Log.d("test_data", "response")
        mTimeAdapter.setData(response.hourly)
        mDayAdapter.setData(response.daily)
        tv_city.text = city
        // "%.0f" rounds to whole degrees using the default locale, e.g. a temp of 27.6 gives "28
        // °C" and 27.4 gives "27 °C".
        tv_degree.text = "${String.format("%.0f", response.current.temp)} °C"
        // Only the first entry of the weather list is read, both for this description and for the
        // icon key below.
        tv_description.text = response.current.weather[0].main

        // The font is loaded from assets on every response and applied before the text is set, so
        // the character references below render as icons rather than plain characters.
        val typeface = Typeface.createFromAsset(assets, "weathericons_regular_webfont.ttf")
        tv_weather.typeface = typeface

        // Condition id plus the icon's day/night suffix selects the weather font glyph
        when (response.current.weather[0].id + response.current.weather[0].icon.last()) {
            "200d" -> {
                // Each branch hands Html.fromHtml one hexadecimal character reference, which it
                // turns into a single character. For example, id "200" with an icon ending in 'd'
                // builds "200d" and lands here, while the same id with an 'n' ending builds "200n"
                // and takes the next branch. There is no else branch, so a key with no match
                // leaves tv_weather with whatever text it already had.
                tv_weather.text = Html.fromHtml("&#xf010")
            }
            "200n" -> {
                tv_weather.text = Html.fromHtml("&#xf02d")
            }
            "201d" -> {
                // Neighbouring ids often share one reference, so changing the icon for a group
                // means editing every branch in that run.
                tv_weather.text = Html.fromHtml("&#xf010")
            }
            "201n" -> {
                tv_weather.text = Html.fromHtml("&#xf02d")
            }
            "202d" -> {
                tv_weather.text = Html.fromHtml("&#xf010")
            }
            "202n" -> {
                tv_weather.text = Html.fromHtml("&#xf02d")
            }
            "210d" -> {
                tv_weather.text = Html.fromHtml("&#xf005")
            }
            "210n" -> {
                tv_weather.text = Html.fromHtml("&#xf025")
            }
            "211d" -> {
                tv_weather.text = Html.fromHtml("&#xf005")
            }
            "211n" -> {
                tv_weather.text = Html.fromHtml("&#xf025")
            }
            "212d" -> {
                tv_weather.text = Html.fromHtml("&#xf005")
            }
            "212n" -> {
                tv_weather.text = Html.fromHtml("&#xf025")
            }
            "221d" -> {
                tv_weather.text = Html.fromHtml("&#xf005")
            }
            "221n" -> {
                tv_weather.text = Html.fromHtml("&#xf025")
            }
            "230d" -> {
                tv_weather.text = Html.fromHtml("&#xf010")
            }
            "230n" -> {
                tv_weather.text = Html.fromHtml("&#xf02d")
            }
            "231d" -> {
                tv_weather.text = Html.fromHtml("&#xf010")
            }
            "231n" -> {
                tv_weather.text = Html.fromHtml("&#xf02d")
            }
            "232d" -> {
                tv_weather.text = Html.fromHtml("&#xf010")
            }
            "232n" -> {
                tv_weather.text = Html.fromHtml("&#xf02d")
            }
            "300d" -> {
                tv_weather.text = Html.fromHtml("&#xf00b")
            }
            "300n" -> {
                tv_weather.text = Html.fromHtml("&#xf02b")
            }
            "301d" -> {
                tv_weather.text = Html.fromHtml("&#xf00b")
            }
            "301n" -> {
                tv_weather.text = Html.fromHtml("&#xf02b")
            }
            "302d" -> {
                tv_weather.text = Html.fromHtml("&#xf008")
            }
            "302n" -> {
                tv_weather.text = Html.fromHtml("&#xf028")
            }
            "310d" -> {
                tv_weather.text = Html.fromHtml("&#xf008")
            }
            "310n" -> {
                tv_weather.text = Html.fromHtml("&#xf028")
            }
            "311d" -> {
                tv_weather.text = Html.fromHtml("&#xf008")
            }
            "311n" -> {
                tv_weather.text = Html.fromHtml("&#xf028")
            }
            "312d" -> {
                tv_weather.text = Html.fromHtml("&#xf008")
            }
            "312n" -> {
                tv_weather.text = Html.fromHtml("&#xf028")
            }
            "313d" -> {
                tv_weather.text = Html.fromHtml("&#xf008")
            }
            "313n" -> {
                tv_weather.text = Html.fromHtml("&#xf028")
            }
            "314d" -> {
                tv_weather.text = Html.fromHtml("&#xf008")
            }
            "314n" -> {
                tv_weather.text = Html.fromHtml("&#xf028")
            }
            "321d" -> {
                tv_weather.text = Html.fromHtml("&#xf00b")
            }
            "321n" -> {
                tv_weather.text = Html.fromHtml("&#xf02b")
            }
            "500d" -> {
                tv_weather.text = Html.fromHtml("&#xf00b")
            }
            "500n" -> {
                tv_weather.text = Html.fromHtml("&#xf02b")
            }
            "501d" -> {
                tv_weather.text = Html.fromHtml("&#xf008")
            }
            "501n" -> {
                tv_weather.text = Html.fromHtml("&#xf028")
            }
            "502d" -> {
                tv_weather.text = Html.fromHtml("&#xf008")
            }
            "502n" -> {
                tv_weather.text = Html.fromHtml("&#xf028")
            }
            "503d" -> {
                tv_weather.text = Html.fromHtml("&#xf008")
            }
            "503n" -> {
                tv_weather.text = Html.fromHtml("&#xf028")
            }
            "504d" -> {
                tv_weather.text = Html.fromHtml("&#xf008")
            }
            "504n" -> {
                tv_weather.text = Html.fromHtml("&#xf028")
            }
            "511d" -> {
                tv_weather.text = Html.fromHtml("&#xf006")
            }
            "511n" -> {
                tv_weather.text = Html.fromHtml("&#xf026")
            }
            "520d" -> {
                tv_weather.text = Html.fromHtml("&#xf009")
            }
            "520n" -> {
                tv_weather.text = Html.fromHtml("&#xf029")
            }
            "521d" -> {
                tv_weather.text = Html.fromHtml("&#xf009")
            }
            "521n" -> {
                tv_weather.text = Html.fromHtml("&#xf029")
            }
            "522d" -> {
                tv_weather.text = Html.fromHtml("&#xf009")
            }
            "522n" -> {
                tv_weather.text = Html.fromHtml("&#xf029")
            }
            "531d" -> {
                tv_weather.text = Html.fromHtml("&#xf00e")
            }
            "531n" -> {
                tv_weather.text = Html.fromHtml("&#xf02c")
            }
            "600d" -> {
                tv_weather.text = Html.fromHtml("&#xf00a")
            }
            "600n" -> {
                tv_weather.text = Html.fromHtml("&#xf02a")
            }
            "601d" -> {
                tv_weather.text = Html.fromHtml("&#xf0b2")
            }
            "601n" -> {
                tv_weather.text = Html.fromHtml("&#xf0b4")
            }
            "602d" -> {
                tv_weather.text = Html.fromHtml("&#xf00a")
            }
            "602n" -> {
                tv_weather.text = Html.fromHtml("&#xf02a")
            }
            "611d" -> {
                tv_weather.text = Html.fromHtml("&#xf006")
            }
            "611n" -> {
                tv_weather.text = Html.fromHtml("&#xf026")
            }
            "612d" -> {
                tv_weather.text = Html.fromHtml("&#xf006")
            }
            "612n" -> {
                tv_weather.text = Html.fromHtml("&#xf026")
            }
            "615d" -> {
                tv_weather.text = Html.fromHtml("&#xf006")
            }
            "615n" -> {
                tv_weather.text = Html.fromHtml("&#xf026")
            }
            "616d" -> {
                tv_weather.text = Html.fromHtml("&#xf006")
            }
            "616n" -> {
                tv_weather.text = Html.fromHtml("&#xf026")
            }
            "620d" -> {
                tv_weather.text = Html.fromHtml("&#xf006")
            }
            "620n" -> {
                tv_weather.text = Html.fromHtml("&#xf026")
            }
            "621d" -> {
                tv_weather.text = Html.fromHtml("&#xf00a")
            }
            "621n" -> {
                tv_weather.text = Html.fromHtml("&#xf02a")
            }
            "622d" -> {
                tv_weather.text = Html.fromHtml("&#xf00a")
            }
            "622n" -> {
                tv_weather.text = Html.fromHtml("&#xf02a")
            }
            "701d" -> {
                tv_weather.text = Html.fromHtml("&#xf009")
            }
            "701n" -> {
                tv_weather.text = Html.fromHtml("&#xf029")
            }
            "711d" -> {
                // Here, as for several other ids, the day and night keys map to the same
                // reference, so the suffix makes no visible difference.
                tv_weather.text = Html.fromHtml("&#xf062")
            }
            "711n" -> {
                tv_weather.text = Html.fromHtml("&#xf062")
            }
            "721d" -> {
                tv_weather.text = Html.fromHtml("&#xf0b6")
            }
            "721n" -> {
                tv_weather.text = Html.fromHtml("&#xf0b6")
            }
            "731d" -> {
                tv_weather.text = Html.fromHtml("&#xf063")
            }
            "731n" -> {
                tv_weather.text = Html.fromHtml("&#xf063")
            }
            "741d" -> {
                tv_weather.text = Html.fromHtml("&#xf003")
            }
            "741n" -> {
                tv_weather.text = Html.fromHtml("&#xf04a")
            }
            "761d" -> {
                tv_weather.text = Html.fromHtml("&#xf063")
            }
            "761n" -> {
                tv_weather.text = Html.fromHtml("&#xf063")
            }
            "762d" -> {
                tv_weather.text = Html.fromHtml("&#xf063")
            }
            "762n" -> {
                tv_weather.text = Html.fromHtml("&#xf063")
            }
            "781d" -> {
                tv_weather.text = Html.fromHtml("&#xf056")
            }
            "781n" -> {
                tv_weather.text = Html.fromHtml("&#xf056")
            }
            "800d" -> {
                tv_weather.text = Html.fromHtml("&#xf00d")
            }
            "800n" -> {
                tv_weather.text = Html.fromHtml("&#xf02e")
            }
            "801d" -> {
                tv_weather.text = Html.fromHtml("&#xf000")
            }
            "801n" -> {
                tv_weather.text = Html.fromHtml("&#xf022")
            }
            "802d" -> {
                tv_weather.text = Html.fromHtml("&#xf000")
            }
            "802n" -> {
                tv_weather.text = Html.fromHtml("&#xf022")
            }
            "803d" -> {
                tv_weather.text = Html.fromHtml("&#xf000")
            }
            "803n" -> {
                tv_weather.text = Html.fromHtml("&#xf022")
            }
            "804d" -> {
                tv_weather.text = Html.fromHtml("&#xf00c")
            }
            "804n" -> {
                tv_weather.text = Html.fromHtml("&#xf086")
            }
            "900d" -> {
                tv_weather.text = Html.fromHtml("&#xf056")
            }
            "900n" -> {
                tv_weather.text = Html.fromHtml("&#xf056")
            }
            "902d" -> {
                tv_weather.text = Html.fromHtml("&#xf073")
            }
            "902n" -> {
                tv_weather.text = Html.fromHtml("&#xf073")
            }
            "903d" -> {
                tv_weather.text = Html.fromHtml("&#xf076")
            }
            "903n" -> {
                tv_weather.text = Html.fromHtml("&#xf076")
            }
            "904d" -> {
                tv_weather.text = Html.fromHtml("&#xf072")
            }
            "904n" -> {
                tv_weather.text = Html.fromHtml("&#xf072")
            }
            "906d" -> {
                tv_weather.text = Html.fromHtml("&#xf004")
            }
            "906n" -> {
                tv_weather.text = Html.fromHtml("&#xf024")
            }
            "957d" -> {
                tv_weather.text = Html.fromHtml("&#xf050")
            }
            "957n" -> {
                // This is the last mapped key. A new condition id needs both a 'd' and an 'n'
                // branch to show an icon at all hours.
                tv_weather.text = Html.fromHtml("&#xf050")
            }
        }
    }

    // Errors are only written to the debug log under the tag "test_data"; nothing is shown to the
    // user.
    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = $message")
    }

    // The activity's own teardown runs first, then the presenter's.
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    // The keys are private, so only newIntent can write extras that init reads back under the same
    // names.
    companion object {

        private const val LAT = "lat"
        private const val LNG = "lng"
        private const val CITY = "city"

        /**
         * Builds the explicit intent that starts this screen, carrying the three values init
         * reads.
         */
        fun newIntent(context: Context, lat: Double, lng: Double, city: String): Intent {
            val intent = Intent(context, WeatherDetailActivity::class.java)
            intent.putExtra(LAT, lat)
            intent.putExtra(LNG, lng)
            intent.putExtra(CITY, city)
            return intent
        }
    }
}
