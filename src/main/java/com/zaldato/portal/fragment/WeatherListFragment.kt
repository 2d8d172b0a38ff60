/*
 * Shows current weather for three fixed cities as cards, and opens a detail screen or a forecast
 * web page when a card is tapped. The fragment is the view half of a presenter pair: it creates
 * WeatherListPresenterImpl, registers itself, and the presenter then calls back into the view
 * methods here. Data moves from a network check to an API-key fetch, which stores the key in the
 * shared WEATHER_API_KEY and then requests the city list. The list response fills the three cards
 * by list position. The lateinit fields and the coordinate fields are shared state that later
 * callbacks expect earlier ones to have set.
 */
package com.zaldato.portal.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.R
import com.zaldato.portal.activity.CoronavirusDiseaseActivity
import com.zaldato.portal.activity.WeatherDetailActivity
import com.zaldato.portal.adapter.WeatherListAdapter
import com.zaldato.portal.data.vos.WeatherVO
import com.zaldato.portal.mvp.presenter.WeatherListPresenterImpl
import com.zaldato.portal.mvp.view.WeatherListView
import com.zaldato.portal.network.response.WeatherApiKeyResponse
import com.zaldato.portal.network.response.WeatherListResponse
import com.zaldato.portal.network.response.weatherList
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.WEATHER_API_KEY
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements WeatherListView so the presenter can drive it. Every callback below that calls
 * requireView() throws IllegalStateException if it runs before onCreateView has returned its view,
 * or after that view is destroyed, so the presenter may only call them while the view exists.
 */
class WeatherListFragment: Fragment(), WeatherListView {

    /**
     * Created in setupPresenter during onCreateView. onViewCreated, checkNetwork and the response
     * callbacks all use it, so it must be set before any of them run.
     */
    private lateinit var mPresenter: WeatherListPresenterImpl
    /**
     * Built and shown in setUpLoadingDialog and dismissed only in hideLoading. hideLoading reads
     * it without an initialisation check, so setUpLoadingDialog has to run first or the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: DialogPlus
    /**
     * Assigned in setUpWeatherListAdapter, where it becomes the adapter of rv_weather_list.
     */
    private lateinit var mAdapter: WeatherListAdapter

    /**
     * Coordinates for the three city cards start at 0.0 and are overwritten only in
     * weatherListResponse. A card tapped before the response arrives therefore sends 0.0, 0.0 to
     * WeatherDetailActivity.
     */
    private var naypyitaw_lat: Double = 0.0
    private var naypyitaw_lon: Double = 0.0
    private var yangon_lat: Double = 0.0
    private var yangon_lon: Double = 0.0
    private var mandalay_lat: Double = 0.0
    private var mandalay_lon: Double = 0.0
    private lateinit var voList: List<WeatherVO>
    /**
     * Captured once in init and never refreshed, so the weekday on all three cards is the device's
     * weekday at the moment init ran, not at the time of the response. If the screen stays open
     * past midnight, the label keeps the old day.
     */
    private lateinit var date: Date
    /**
     * Weekday names kept in the order Date.getDay counts them, where 0 is Sunday and 6 is
     * Saturday. The list is filled in init and indexed by date.day when the cards are written.
     */
    private lateinit var dayOfMonth: ArrayList<String>

    companion object {
        // Returns a new instance with no arguments bundle, typed as Fragment so callers only need
        // the factory. All setup happens later, in the lifecycle methods.
        fun newFragment(): Fragment {
            return WeatherListFragment()
        }
    }

    /**
     * Inflates the layout without attaching it to the container, because the fragment manager
     * attaches it. Inside apply, the fragment's own view is not set yet, so setup here must not
     * call requireView(). The presenter is created here so that it already exists when
     * onViewCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_weather_list, container, false).apply {
            Log.d("test_data", "Weather list fragment")
            setupPresenter()
            // Any view callback the presenter makes from inside this call runs before the inflated
            // view belongs to the fragment. Such callbacks must not be ones that use
            // requireView().
            mPresenter.onCreateView()
            // Runs each time the view is created, so coming back to this fragment after its view
            // was destroyed triggers the call again.
            addFirebaseAnalytics(requireContext(), 8, "Weather", "Text")
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Calls the base implementation first, so Fragment's own view setup is complete before the
        // presenter is notified.
        super.onViewCreated(view, savedInstanceState)
        // From here on requireView() returns the inflated layout. This is the first point where
        // presenter-driven callbacks that touch views can run without requireView() throwing.
        mPresenter.onViewCreated()
    }

    /**
     * Builds a fresh presenter and registers this fragment as its view. Because this runs from
     * onCreateView, a recreated view gets a new presenter instance rather than the previous one.
     */
    private fun setupPresenter() {
        mPresenter = WeatherListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    /**
     * Resets the per-screen state that weatherListResponse reads: an empty voList, the current
     * Date, and the seven weekday names. It must run before weatherListResponse, which reads date
     * and dayOfMonth as lateinit fields and would throw if they were unset.
     */
    override fun init() {
        voList = arrayListOf()
        date = Date()
        dayOfMonth = arrayListOf()
        // The order of these adds is the contract. Index 0 must be Sunday because Date.getDay
        // counts from Sunday; for example, on a Thursday getDay returns 4, and dayOfMonth[4] is
        // "Thursday".
        dayOfMonth.add("Sunday")
        dayOfMonth.add("Monday")
        dayOfMonth.add("Tuesday")
        dayOfMonth.add("Wednesday")
        dayOfMonth.add("Thursday")
        dayOfMonth.add("Friday")
        dayOfMonth.add("Saturday")
        // Debug log of today's name, using the same date.day lookup the three cards use later.
        Log.d("test_data", "day " + dayOfMonth[date.day])
    }

    /**
     * Hides the whole content area, then shows a blocking loading dialog. The content is made
     * visible again only at the start of weatherListResponse.
     */
    override fun setUpLoadingDialog() {
        // cl_overall is hidden before the dialog appears, so the unfilled cards are not visible
        // behind it.
        requireView().findViewById<ConstraintLayout>(R.id.cl_overall).visibility = View.GONE
        // DialogPlus centres the loading layout with a transparent background and wide side
        // margins. setCancelable(false) means back presses and outside taps do not close it, so
        // hideLoading is the only place in this class that dismisses it.
        loadingDialog = DialogPlus.newDialog(activity)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
        // The field is overwritten on every call to this method, so hideLoading can only dismiss
        // the dialog created by the most recent call.
        loadingDialog.show()
    }

    /**
     * Creates the adapter and attaches it through a LinearLayoutManager, which lays items out as a
     * vertical list by default. The RecyclerView shows nothing until both a layout manager and an
     * adapter are set.
     */
    override fun setUpWeatherListAdapter() {
        mAdapter = WeatherListAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_weather_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_weather_list).adapter = mAdapter
    }

    /**
     * Acts as the gate for the whole load. Only when the active network reports connected does it
     * start the chain fetchWeatherApiKey, then weatherApiKeyResponse, then fetchWeatherList. With
     * no active network, or one that is not connected, it shows the blocking dialog instead.
     */
    override fun checkNetwork() {
        // getSystemService returns an untyped object, so the cast to ConnectivityManager is needed
        // before activeNetworkInfo can be read.
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is read twice. A null on the first read short-circuits the && check,
        // so the !! on the second read is reached only after the first read was non-null.
        if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected) {
            // Starts the first network step. The result comes back later through
            // weatherApiKeyResponse, not as a return value.
            mPresenter.fetchWeatherApiKey()
        }else {
            dialog()
        }
    }

     /**
      * Shows a non-cancelable alert whose single Connect button calls checkNetwork again. If the
      * device is still offline, checkNetwork opens a new alert, so the prompt keeps returning
      * until a connection exists and the key fetch starts.
      */
     fun dialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("No Internet Connection")
        builder.setIcon(R.drawable.importance)
        Intent(requireContext(), AboutMyanmarListFragment::class.java)
        // setCancelable(false) blocks back-press dismissal, so tapping Connect is the only way to
        // leave the alert. The positive button also dismisses this alert as part of the standard
        // AlertDialog behaviour.
        builder
            .setMessage("Make sure that WI-FI or mobile data is turned on, then try again")
            .setCancelable(false)
            .setPositiveButton(
                "Connect"
            ) { _, _ -> checkNetwork() }

        val alert = builder.create()
        alert.show()
    }

    /**
     * Registers the four click handlers. The city handlers read the coordinate fields and the name
     * TextViews when clicked, not when registered. They therefore pick up whatever
     * weatherListResponse last wrote, even when listener() ran before the response arrived.
     */
    override fun listener() {
        // The web address is chosen inside the click lambda, so a change to LANGUAGE after
        // registration still applies on the next tap.
        requireView().findViewById<ConstraintLayout>(R.id.cl_moezala).setOnClickListener {
            // Two addresses for the same forecast page. The check below picks the first only when
            // LANGUAGE equals "en" exactly; every other value gets the second.
            val url = "https://www.moezala.gov.mm/daily-weather-forecast%20"
            val murl = "https://www.moezala.gov.mm/my/daily-weather-forecast%20"
            // Opens the page in CoronavirusDiseaseActivity, passing an empty first text argument,
            // the weather string resource, and the chosen address.
            startActivity(CoronavirusDiseaseActivity.newIntent(requireContext(), "", getString(
                R.string.weather), if (LANGUAGE == "en") url else murl))
        }

        // Passes Naypyitaw's stored latitude and longitude plus the card's visible name text.
        // Before weatherListResponse has filled the card, these are 0.0, 0.0 and the layout's
        // default text.
        requireView().findViewById<ConstraintLayout>(R.id.cl_naypyitaw_image).setOnClickListener {
            startActivity(WeatherDetailActivity.newIntent(requireContext(), naypyitaw_lat, naypyitaw_lon, requireView().findViewById<TextView>(R.id.tv_naypyitaw_name).text.toString()))
        }

        // Same pattern as the Naypyitaw card, using the Yangon fields that weatherListResponse
        // fills from list index 0.
        requireView().findViewById<ConstraintLayout>(R.id.cl_yangon_image).setOnClickListener {
            startActivity(WeatherDetailActivity.newIntent(requireContext(), yangon_lat, yangon_lon, requireView().findViewById<TextView>(R.id.tv_yangon_name).text.toString()))
        }

        // Same pattern again, using the Mandalay fields filled from list index 1.
        requireView().findViewById<ConstraintLayout>(R.id.cl_mandalay_image).setOnClickListener {
            startActivity(WeatherDetailActivity.newIntent(requireContext(), mandalay_lat, mandalay_lon, requireView().findViewById<TextView>(R.id.tv_mandalay_name).text.toString()))
        }
    }

    /**
     * Dismisses the loading dialog only while it is showing, so repeated calls do nothing after
     * the first. It still requires setUpLoadingDialog to have initialised loadingDialog.
     */
    override fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Left empty: the dialog is created and shown in setUpLoadingDialog, so a presenter call here
     * changes nothing on screen.
     */
    override fun showLoading() {
    }

    /**
     * Second step of the load chain. The key is written to the shared WEATHER_API_KEY before
     * fetchWeatherList is requested, so anything the list request reads from that global already
     * holds the new key. Swapping the two lines would start the fetch while the global still held
     * its previous value.
     */
    override fun weatherApiKeyResponse(weatherApiKeyResponse: WeatherApiKeyResponse) {
        WEATHER_API_KEY = weatherApiKeyResponse.apiWeatherKey
        mPresenter.fetchWeatherList()
    }

    /**
     * Fills the three city cards from one response, reading the list by fixed position: index 0 is
     * Yangon, 1 is Mandalay and 2 is Naypyitaw. The response needs at least three entries, each
     * castable to weatherList. Otherwise the indexing, the casts or the !! on coordinates throw,
     * and the cards are left part-filled. The lint suppressions cover the hard-coded text with its
     * unit suffix and the drawable loading.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun weatherListResponse(weatherListResponse: WeatherListResponse) {
        // Reveals the content that setUpLoadingDialog hid. This happens first, so the cards are
        // visible even if a later step in this call throws.
        requireView().findViewById<ConstraintLayout>(R.id.cl_overall).visibility = View.VISIBLE
        Log.d("test_data", "weather " + (weatherListResponse.list[0] as weatherList).name)
        Log.d("test_data", "dt " + (weatherListResponse.list[0] as weatherList).dt)
        // Formats times as hours and minutes on a 12-hour clock with no AM/PM marker, in the
        // device's default time zone. For example, 14:05 local time appears as 02:05.
        val simple = SimpleDateFormat("hh:mm")
        val naypyitaw_dateObj = Date()
        val yangon_dateObj = Date()
        val mandalay_dateObj = Date()

        // Everything in this block only feeds the debug log. Any exception it raises, such as a
        // bad cast or a short list, is printed and swallowed, so the card updates below still run.
        try {
            val netDate = (Date((weatherListResponse.list[0] as weatherList).dt.toLong()))
            val naypyitaw_sunriseResponse = (Date((weatherListResponse.list[1] as weatherList).dt.toLong()))
            Log.d("test_data", "timestamp " + simple.format(Date((weatherListResponse.list[2] as weatherList).dt.toLong())))
        } catch (e: Exception) {
            // The stack trace goes to standard error only; the user sees nothing for failures in
            // this block.
            e.printStackTrace()
        }

        // The coordinates go into the fields that the click handlers in listener() read. The !!
        // throws NullPointerException if the response leaves lat or lon null, which stops the rest
        // of this method.
        naypyitaw_lat = (weatherListResponse.list[2] as weatherList).coord.lat!!
        naypyitaw_lon = (weatherListResponse.list[2] as weatherList).coord.lon!!

        // Yangon's coordinates come from list index 0, the same entry used for its card text
        // below.
        yangon_lat = (weatherListResponse.list[0] as weatherList).coord.lat!!
        yangon_lon = (weatherListResponse.list[0] as weatherList).coord.lon!!

        // Mandalay's coordinates come from list index 1, the same entry used for its card text
        // below.
        mandalay_lat = (weatherListResponse.list[1] as weatherList).coord.lat!!
        mandalay_lon = (weatherListResponse.list[1] as weatherList).coord.lon!!

        // Each card gets its city image, a fixed display name, the weekday from init, the reading
        // time, the rounded temperature and the main condition text. The name written here is what
        // the click handler later passes to WeatherDetailActivity.
        requireView().findViewById<ConstraintLayout>(R.id.cl_naypyitaw_image).setBackgroundResource(R.drawable.naypyitaw)
        requireView().findViewById<TextView>(R.id.tv_naypyitaw_name).text = "Naypyitaw"
        // The weekday comes from the date captured in init, not from dt, so it can name a
        // different day than the reading itself.
        requireView().findViewById<TextView>(R.id.tv_day_naypyitaw).text = dayOfMonth[date.day]
        // dt is treated as seconds and multiplied by 1000 because Date expects milliseconds; for
        // dt = 1000000000 this gives Date(1000000000000). toLong() runs before the multiply, so
        // the product is computed as a Long and cannot overflow Int.
        requireView().findViewById<TextView>(R.id.tv_time_naypyitaw).text = simple.format(Date((weatherListResponse.list[2] as weatherList).dt.toLong() * 1000))
        // %.0f rounds to a whole number with half-up rounding, so 26.5 becomes "27" and 26.4
        // becomes "26". The °C suffix is fixed text. The formatter uses the device's default
        // locale.
        requireView().findViewById<TextView>(R.id.tv_temp_naypyitaw).text = String.format("%.0f", (weatherListResponse.list[2] as weatherList).main.temp) + "°C"
        // Uses only the first entry of the weather array; an empty array throws
        // IndexOutOfBoundsException here.
        requireView().findViewById<TextView>(R.id.tv_weather_desp_naypyitaw).text = (weatherListResponse.list[2] as weatherList).weather[0].main

        // Yangon card, filled the same way as the Naypyitaw card but from list index 0.
        requireView().findViewById<ConstraintLayout>(R.id.cl_yangon_image).setBackgroundResource(R.drawable.yangon)
        requireView().findViewById<TextView>(R.id.tv_yangon_name).text = "Yangon"
        requireView().findViewById<TextView>(R.id.tv_day_yangon).text = dayOfMonth[date.day]
        // Same seconds-to-milliseconds conversion as the Naypyitaw time, applied to Yangon's dt.
        requireView().findViewById<TextView>(R.id.tv_time_yangon).text = simple.format(Date((weatherListResponse.list[0] as weatherList).dt.toLong() * 1000))
        requireView().findViewById<TextView>(R.id.tv_temp_yangon).text = String.format("%.0f", (weatherListResponse.list[0] as weatherList).main.temp) + "°C"
        requireView().findViewById<TextView>(R.id.tv_weather_desp_yangon).text = (weatherListResponse.list[0] as weatherList).weather[0].main

        // Mandalay card, filled the same way but from list index 1.
        requireView().findViewById<ConstraintLayout>(R.id.cl_mandalay_image).setBackgroundResource(R.drawable.mandalay)
        requireView().findViewById<TextView>(R.id.tv_mandalay_name).text = "Mandalay"
        requireView().findViewById<TextView>(R.id.tv_day_mandalay).text = dayOfMonth[date.day]
        // Same seconds-to-milliseconds conversion, applied to Mandalay's dt.
        requireView().findViewById<TextView>(R.id.tv_time_mandalay).text = simple.format(Date((weatherListResponse.list[1] as weatherList).dt.toLong() * 1000))
        requireView().findViewById<TextView>(R.id.tv_temp_mandalay).text = String.format("%.0f", (weatherListResponse.list[1] as weatherList).main.temp) + "°C"
        requireView().findViewById<TextView>(R.id.tv_weather_desp_mandalay).text = (weatherListResponse.list[1] as weatherList).weather[0].main

        // Loads the icon font from the app's assets on every response. The characters set in the
        // three when blocks below are meant to be drawn with this font, so each icon TextView has
        // its typeface switched before its text is set. createFromAsset throws if the asset is
        // missing.
        val weather_font: Typeface = Typeface.createFromAsset(requireContext().assets, "weathericons_regular_webfont.ttf")
        // icon key is the condition id followed by the day/night letter of the icon code
        //naypyitaw icon
        requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).typeface = weather_font
        // Builds the lookup key by appending the last character of the icon string to the id text;
        // for example, id "500" with an icon ending in 'n' gives "500n". A key with no matching
        // branch leaves the TextView's previous text in place, because this when has no else.
        // Html.fromHtml turns each branch's character reference into the text character shown. The
        // icon!! throws if icon is null, and last() throws if icon is empty.
        when ((weatherListResponse.list[2] as weatherList).weather[0].id + (weatherListResponse.list[2] as weatherList).weather[0].icon!!.last()) {
            "200d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf010") }
            "200n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02d") }
            "201d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf010") }
            "201n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02d") }
            "202d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf010") }
            "202n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02d") }
            "210d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf005") }
            "210n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf025") }
            "211d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf005") }
            "211n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf025") }
            "212d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf005") }
            "212n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf025") }
            "221d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf005") }
            "221n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf025") }
            "230d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf010") }
            "230n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02d") }
            "231d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf010") }
            "231n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02d") }
            "232d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf010") }
            "232n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02d") }
            "300d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf00b") }
            "300n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02b") }
            "301d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf00b") }
            "301n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02b") }
            "302d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf008") }
            "302n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf028") }
            "310d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf008") }
            "310n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf028") }
            "311d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf008") }
            "311n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf028") }
            "312d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf008") }
            "312n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf028") }
            "313d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf008") }
            "313n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf028") }
            "314d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf008") }
            "314n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf028") }
            "321d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf00b") }
            "321n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02b") }
            "500d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf00b") }
            "500n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02b") }
            "501d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf008") }
            "501n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf028") }
            "502d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf008") }
            "502n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf028") }
            "503d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf008") }
            "503n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf028") }
            "504d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf008") }
            "504n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf028") }
            "511d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf006") }
            "511n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf026") }
            "520d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf009") }
            "520n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf029") }
            "521d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf009") }
            "521n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf029") }
            "522d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf009") }
            "522n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf029") }
            "531d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf00e") }
            "531n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02c") }
            "600d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf00a") }
            "600n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02a") }
            "601d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf0b2") }
            "601n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf0b4") }
            "602d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf00a") }
            "602n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02a") }
            "611d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf006") }
            "611n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf026") }
            "612d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf006") }
            "612n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf026") }
            "615d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf006") }
            "615n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf026") }
            "616d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf006") }
            "616n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf026") }
            "620d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf006") }
            "620n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf026") }
            "621d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf00a") }
            "621n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02a") }
            "622d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf00a") }
            "622n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02a") }
            "701d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf009") }
            "701n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf029") }
            "711d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf062") }
            "711n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf062") }
            "721d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf0b6") }
            "721n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf0b6") }
            "731d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf063") }
            "731n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf063") }
            "741d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf003") }
            "741n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf04a") }
            "761d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf063") }
            "761n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf063") }
            "762d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf063") }
            "762n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf063") }
            "781n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf056") }
            "781d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf056") }
            "800d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf00d") }
            "800n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf02e") }
            "801d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf000") }
            "801n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf022") }
            "802d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf000") }
            "802n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf022") }
            "803d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf000") }
            "803n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf022") }
            "804d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf00c") }
            "804n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf086") }
            "900d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf056") }
            "900n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf056") }
            "902d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf073") }
            "902n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf073") }
            "903d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf076") }
            "903n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf076") }
            "904d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf072") }
            "904n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf072") }
            "906d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf004") }
            "906n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf024") }
            "957d" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf050") }
            "957n" -> { requireView().findViewById<TextView>(R.id.tv_weather_naypyitaw).text = Html.fromHtml("&#xf050") }
        }

        //yangon icon
        requireView().findViewById<TextView>(R.id.tv_weather_yangon).typeface = weather_font
        // Same key rule and table as the Naypyitaw icon, applied to list index 0 and the Yangon
        // TextView. A change to one table has to be repeated in the other two, or the cards will
        // show different icons for the same key.
        when ((weatherListResponse.list[0] as weatherList).weather[0].id + (weatherListResponse.list[0] as weatherList).weather[0].icon.last()) {
            "200d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf010") }
            "200n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02d") }
            "201d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf010") }
            "201n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02d") }
            "202d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf010") }
            "202n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02d") }
            "210d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf005") }
            "210n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf025") }
            "211d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf005") }
            "211n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf025") }
            "212d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf005") }
            "212n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf025") }
            "221d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf005") }
            "221n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf025") }
            "230d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf010") }
            "230n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02d") }
            "231d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf010") }
            "231n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02d") }
            "232d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf010") }
            "232n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02d") }
            "300d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf00b") }
            "300n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02b") }
            "301d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf00b") }
            "301n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02b") }
            "302d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf008") }
            "302n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf028") }
            "310d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf008") }
            "310n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf028") }
            "311d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf008") }
            "311n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf028") }
            "312d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf008") }
            "312n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf028") }
            "313d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf008") }
            "313n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf028") }
            "314d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf008") }
            "314n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf028") }
            "321d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf00b") }
            "321n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02b") }
            "500d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf00b") }
            "500n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02b") }
            "501d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf008") }
            "501n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf028") }
            "502d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf008") }
            "502n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf028") }
            "503d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf008") }
            "503n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf028") }
            "504d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf008") }
            "504n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf028") }
            "511d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf006") }
            "511n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf026") }
            "520d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf009") }
            "520n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf029") }
            "521d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf009") }
            "521n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf029") }
            "522d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf009") }
            "522n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf029") }
            "531d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf00e") }
            "531n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02c") }
            "600d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf00a") }
            "600n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02a") }
            "601d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf0b2") }
            "601n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf0b4") }
            "602d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf00a") }
            "602n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02a") }
            "611d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf006") }
            "611n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf026") }
            "612d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf006") }
            "612n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf026") }
            "615d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf006") }
            "615n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf026") }
            "616d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf006") }
            "616n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf026") }
            "620d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf006") }
            "620n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf026") }
            "621d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf00a") }
            "621n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02a") }
            "622d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf00a") }
            "622n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02a") }
            "701d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf009") }
            "701n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf029") }
            "711d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf062") }
            "711n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf062") }
            "721d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf0b6") }
            "721n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf0b6") }
            "731d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf063") }
            "731n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf063") }
            "741d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf003") }
            "741n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf04a") }
            "761d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf063") }
            "761n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf063") }
            "762d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf063") }
            "762n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf063") }
            "781n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf056") }
            "781d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf056") }
            "800d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf00d") }
            "800n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf02e") }
            "801d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf000") }
            "801n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf022") }
            "802d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf000") }
            "802n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf022") }
            "803d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf000") }
            "803n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf022") }
            "804d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf00c") }
            "804n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf086") }
            "900d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf056") }
            "900n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf056") }
            "902d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf073") }
            "902n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf073") }
            "903d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf076") }
            "903n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf076") }
            "904d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf072") }
            "904n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf072") }
            "906d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf004") }
            "906n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf024") }
            "957d" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf050") }
            "957n" -> { requireView().findViewById<TextView>(R.id.tv_weather_yangon).text = Html.fromHtml("&#xf050") }
        }

        //mandalay icon
        requireView().findViewById<TextView>(R.id.tv_weather_mandalay).typeface = weather_font
        // Same key rule and table, applied to list index 1 and the Mandalay TextView. last()
        // throws NoSuchElementException if this entry's icon string is empty.
        when ((weatherListResponse.list[1] as weatherList).weather[0].id + (weatherListResponse.list[1] as weatherList).weather[0].icon.last()) {
            "200d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf010") }
            "200n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02d") }
            "201d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf010") }
            "201n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02d") }
            "202d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf010") }
            "202n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02d") }
            "210d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf005") }
            "210n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf025") }
            "211d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf005") }
            "211n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf025") }
            "212d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf005") }
            "212n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf025") }
            "221d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf005") }
            "221n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf025") }
            "230d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf010") }
            "230n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02d") }
            "231d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf010") }
            "231n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02d") }
            "232d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf010") }
            "232n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02d") }
            "300d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf00b") }
            "300n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02b") }
            "301d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf00b") }
            "301n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02b") }
            "302d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf008") }
            "302n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf028") }
            "310d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf008") }
            "310n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf028") }
            "311d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf008") }
            "311n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf028") }
            "312d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf008") }
            "312n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf028") }
            "313d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf008") }
            "313n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf028") }
            "314d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf008") }
            "314n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf028") }
            "321d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf00b") }
            "321n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02b") }
            "500d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf00b") }
            "500n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02b") }
            "501d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf008") }
            "501n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf028") }
            "502d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf008") }
            "502n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf028") }
            "503d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf008") }
            "503n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf028") }
            "504d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf008") }
            "504n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf028") }
            "511d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf006") }
            "511n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf026") }
            "520d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf009") }
            "520n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf029") }
            "521d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf009") }
            "521n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf029") }
            "522d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf009") }
            "522n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf029") }
            "531d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf00e") }
            "531n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02c") }
            "600d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf00a") }
            "600n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02a") }
            "601d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf0b2") }
            "601n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf0b4") }
            "602d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf00a") }
            "602n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02a") }
            "611d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf006") }
            "611n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf026") }
            "612d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf006") }
            "612n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf026") }
            "615d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf006") }
            "615n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf026") }
            "616d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf006") }
            "616n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf026") }
            "620d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf006") }
            "620n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf026") }
            "621d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf00a") }
            "621n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02a") }
            "622d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf00a") }
            "622n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02a") }
            "701d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf009") }
            "701n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf029") }
            "711d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf062") }
            "711n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf062") }
            "721d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf0b6") }
            "721n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf0b6") }
            "731d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf063") }
            "731n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf063") }
            "741d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf003") }
            "741n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf04a") }
            "761d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf063") }
            "761n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf063") }
            "762d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf063") }
            "762n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf063") }
            "781n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf056") }
            "781d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf056") }
            "800d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf00d") }
            "800n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf02e") }
            "801d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf000") }
            "801n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf022") }
            "802d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf000") }
            "802n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf022") }
            "803d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf000") }
            "803n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf022") }
            "804d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf00c") }
            "804n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf086") }
            "900d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf056") }
            "900n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf056") }
            "902d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf073") }
            "902n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf073") }
            "903d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf076") }
            "903n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf076") }
            "904d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf072") }
            "904n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf072") }
            "906d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf004") }
            "906n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf024") }
            "957d" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf050") }
            "957n" -> { requireView().findViewById<TextView>(R.id.tv_weather_mandalay).text = Html.fromHtml("&#xf050") }
        }
        // The forecast link card is made visible only at the very end, so this call does not show
        // it if any earlier step throws.
        requireView().findViewById<ConstraintLayout>(R.id.cl_moezala).visibility = View.VISIBLE
    }

    /**
     * Writes the presenter's message into tv_error_message and makes that view visible. It neither
     * dismisses the loading dialog nor reveals cl_overall, so the presenter must call hideLoading
     * separately if the dialog should close.
     */
    override fun showErrorMessage(message: String) {
        // The message also goes to the log under the same tag the other debug lines in this class
        // use.
        Log.d("test_data", "onErr = $message")
        requireView().findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        // The text is replaced on each call, so only the most recent error message stays on
        // screen.
        requireView().findViewById<TextView>(R.id.tv_error_message).text = message
    }
}
