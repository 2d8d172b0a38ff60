/*
 * Fills one row of a daily weather forecast list from a WeatherDayVO. bindData turns the dt
 * timestamp into a date label and a weekday name. It rounds the day temperature to a whole number
 * and adds a Celsius suffix. It then picks an icon glyph: it applies a font from the app assets to
 * tv_weather, and a when over a key built from the first weather entry chooses which character to
 * show. All views are looked up by id on each call and nothing is kept between binds, so every
 * completed call rewrites all four text views.
 */
package com.zaldato.portal.viewholder

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.WeatherDayVO
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The constructor's view is passed to BaseViewHolder and also kept as the public view property.
 * bindData searches it with findViewById for tv_date, tv_day, tv_degree and tv_weather, so the
 * layout it holds must contain all four ids.
 */
class WeatherDayListViewHolder(val view: View) : BaseViewHolder<WeatherDayVO>(view) {


    /**
     * Needs at least one entry in data.weather and a non-empty icon string on it, because only the
     * first entry picks the glyph. If the combined key has no branch below, tv_weather's text is
     * cleared.
     */
    override fun bindData(data: WeatherDayVO) {
        // Logs the raw dt value under the tag test_data before any conversion, so it can be
        // compared with the formatted label logged a few lines below.
        Log.d("test_data", data.dt.toString())
        // The pattern gives a two-digit day and a short month name followed by a trailing space,
        // and that space ends up in tv_date. Both formatters use the device's default locale and
        // time zone, so the same dt can show a different calendar day on devices in different
        // zones. New formatter instances are created on every bind.
        val sdf = SimpleDateFormat("dd MMM ")
        // EEEE yields the full weekday name, in the default locale.
        val sdfDay = SimpleDateFormat("EEEE")
        // dt is read as seconds since the epoch and scaled to the milliseconds Date expects. If dt
        // is an Int, the Long literal makes the product a Long, so dt = 1700000000 becomes
        // 1700000000000 instead of wrapping past the Int limit.
        val date = sdf.format(Date(data.dt * 1000L))
        // The weekday is formatted from the same instant as date, so the two labels always agree
        // on which day is shown.
        val day = sdfDay.format(Date(data.dt * 1000L))
        // Logs the formatted label under test_date, pairing with the raw value logged above.
        Log.d("test_date", date)

        // The three text labels are filled before the font and icon work. If the icon step throws
        // on missing weather data, these labels are already set.
        view.findViewById<TextView>(R.id.tv_date).text = date
        // Shows the weekday name computed above.
        view.findViewById<TextView>(R.id.tv_day).text = day
        // %.0f rounds to whole degrees using the default locale and needs a floating-point
        // temp.day. For example, 26.5 gives 27 and 26.4 gives 26, while a value such as -0.3
        // prints as -0.
        val degree : String = "%.0f".format(data.temp.day)
        // Appends the degree sign and C, so 27 becomes 27°C.
        view.findViewById<TextView>(R.id.tv_degree).text = degree+"\u00B0C"

        // The context is only used to reach the asset manager that holds the icon font.
        val context: Context = itemView.context
        // Asset path of the icon font; a file with exactly this name must exist in the app's
        // assets.
        val myFont = "weathericons_regular_webfont.ttf"
        // The typeface is built from the asset again on every bind rather than kept between calls.
        val tf = Typeface.createFromAsset(context.assets, myFont)
        // tv_weather needs this font before the when below sets its text, because each branch sets
        // a single character that Html.fromHtml makes from a hex entity, and its shape comes from
        // this font. The key joins the first weather entry's numeric id with the last character of
        // its icon string; for example, id 500 and an icon ending in n give 500n. An empty weather
        // list makes get(0) throw IndexOutOfBoundsException, and an empty icon makes last() throw
        // NoSuchElementException.
        view.findViewById<TextView>(R.id.tv_weather).setTypeface(tf)

        // Key is the weather condition id plus the day/night marker ('d' or 'n') ending the icon code
        when (data.weather.get(0).id.toString() + data.weather.get(0).icon.last()) {
            "200d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf010"))
            "200n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02d"))
            "201d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf010"))
            "201n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02d"))
            "202d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf010"))
            "202n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02d"))
            "210d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf005"))
            "210n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf025"))
            "211d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf005"))
            "211n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf025"))
            "212d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf005"))
            "212n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf025"))
            "221d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf005"))
            "221n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf025"))
            "230d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf010"))
            "230n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02d"))
            "231d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf010"))
            "231n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02d"))
            "232d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf010"))
            "232n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02d"))
            "300d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf00b"))
            "300n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02b"))
            "301d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf00b"))
            "301n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02b"))
            "302d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf008"))
            "302n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf028"))
            "310d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf008"))
            "310n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf028"))
            "311d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf008"))
            "311n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf028"))
            "312d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf008"))
            "312n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf028"))
            "313d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf008"))
            "313n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf028"))
            "314d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf008"))
            "314n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf028"))
            "321d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf00b"))
            "321n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02b"))
            "500d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf00b"))
            "500n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02b"))
            "501d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf008"))
            "501n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf028"))
            "502d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf008"))
            "502n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf028"))
            "503d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf008"))
            "503n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf028"))
            "504d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf008"))
            "504n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf028"))
            "511d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf006"))
            "511n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf026"))
            "520d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf009"))
            "520n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf029"))
            "521d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf009"))
            "521n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf029"))
            "522d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf009"))
            "522n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf029"))
            "531d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf00e"))
            "531n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02c"))
            "600d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf00a"))
            "600n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02a"))
            "601d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf0b2"))
            "601n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf0b4"))
            "602d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf00a"))
            "602n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02a"))
            "611d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf006"))
            "611n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf026"))
            "612d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf006"))
            "612n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf026"))
            "615d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf006"))
            "615n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf026"))
            "616d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf006"))
            "616n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf026"))
            "620d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf006"))
            "620n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf026"))
            "621d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf00a"))
            "621n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02a"))
            "622d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf00a"))
            "622n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02a"))
            "701d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf009"))
            "701n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf029"))
            "711d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf062"))
            "711n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf062"))
            "721d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf0b6"))
            "721n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf0b6"))
            "731d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf063"))
            "731n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf063"))
            "741d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf003"))
            "741n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf04a"))
            "761d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf063"))
            "761n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf063"))
            "762d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf063"))
            "762n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf063"))
            "781n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf056"))
            "781d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf056"))
            "800d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf00d"))
            "800n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf02e"))
            "801d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf000"))
            "801n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf022"))
            "802d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf000"))
            "802n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf022"))
            "803d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf000"))
            "803n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf022"))
            "804d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf00c"))
            "804n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf086"))
            "900d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf056"))
            "900n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf056"))
            "902d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf073"))
            "902n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf073"))
            "903d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf076"))
            "903n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf076"))
            "904d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf072"))
            "904n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf072"))
            "906d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf004"))
            "906n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf024"))
            "957d" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf050"))
            "957n" -> view.findViewById<TextView>(R.id.tv_weather).setText(Html.fromHtml("&#xf050"))
            else -> view.findViewById<TextView>(R.id.tv_weather).setText("")
        }
    }
}
