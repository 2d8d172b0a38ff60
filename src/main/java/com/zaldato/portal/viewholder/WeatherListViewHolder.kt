/*
 * Binds one weather entry to a list row and opens a detail screen when the row is tapped. bindData
 * stores the entry in vo, then writes its background, city, day, time, rounded temperature,
 * description and a font-drawn icon into the row's child views. The click listener is attached
 * once, in init, and reads vo and the city text only when a tap happens, so it uses whatever entry
 * was bound last. bindData must therefore run before the row can be tapped, and each bind has to
 * overwrite every view it touches so a reused row shows nothing from its previous entry.
 */
package com.zaldato.portal.viewholder

import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaldato.portal.R
import com.zaldato.portal.activity.WeatherDetailActivity
import com.zaldato.portal.data.vos.WeatherVO

/**
 * Row holder for WeatherVO items. view is kept as a property so that both bindData and the click
 * listener can look up child views by id. The icon branch ends in an else case that clears the
 * text, so every bind sets each view it touches, including when no icon matches.
 */
class WeatherListViewHolder(val view: View) : BaseViewHolder<WeatherVO>(view) {

    /**
     * Entry passed to the most recent bindData call. It is lateinit, so a tap before the first
     * bind throws UninitializedPropertyAccessException. The listener reads it at tap time, never
     * at construction.
     */
    private lateinit var vo: WeatherVO

    /**
     * Runs once per holder at construction, before any data is bound. vo may only be read inside
     * the lambda, which runs later on a click.
     */
    init {
        // The listener is set on itemView, so a tap anywhere on the row triggers navigation, not
        // only a tap on one child view.
        itemView.setOnClickListener {
            // These are read at click time from the currently bound entry, so after a holder is
            // reused they are the coordinates of its new item, not the first one.
            val lat = vo.lat.toDouble()
            val lng = vo.lon.toDouble()
            // The city is read back from the text bindData wrote to tv_city_name, which is
            // data.cityName. It matches vo.cityName unless something changes that TextView between
            // the bind and the click.
            val place = view.findViewById<TextView>(R.id.tv_city_name)
            // The place text is converted to a plain String because go and newIntent take a
            // String, not a CharSequence.
            go(lat, lng, place.text.toString())
        }
    }

    /**
     * Builds the intent with WeatherDetailActivity.newIntent from the row's context and the three
     * values, then starts it from that same context. It is called only from the click listener.
     */
    private fun go(lat: Double, lng: Double, city: String) {
        itemView.context.startActivity(WeatherDetailActivity.newIntent(itemView.context, lat, lng, city))
    }


    /**
     * Fills every shown field of the row from data. Because a holder can be bound again for
     * another item, no field may be left unset on any path, including the icon's else case.
     */
    override fun bindData(data: WeatherVO) {

        // Stored first so the click listener sees this entry even if a later line in this method
        // throws.
        vo = data
        // bgImage is used as a drawable resource id. A value of 0 makes setBackgroundResource
        // remove the background rather than fail.
        view.findViewById<ConstraintLayout>(R.id.cl_bg_image).setBackgroundResource(data.bgImage)
        // Later read back by the click listener as the city argument for the detail screen.
        view.findViewById<TextView>(R.id.tv_city_name).text = data.cityName
        // Day and time are shown as given, with no formatting applied here.
        view.findViewById<TextView>(R.id.tv_day).text = data.day
        view.findViewById<TextView>(R.id.tv_time).text = data.time
        // %.0f rounds to a whole number with no decimal part, using half-up rounding. For example,
        // temp 23.6 gives "24°C" and 22.5 gives "23°C". The number is formatted in the default
        // locale. temp must be a floating-point value, otherwise String.format throws
        // IllegalFormatConversionException.
        view.findViewById<TextView>(R.id.tv_temp).text = "%.0f".format(data.temp) + "°C"
        view.findViewById<TextView>(R.id.tv_weather_desp).text = data.weatherDesp
        // The font is loaded from the app's assets on every bind, and createFromAsset throws if
        // the file is missing. The entity codes set below only appear as icons when tv_weather
        // uses this font.
        val typeface = Typeface.createFromAsset(itemView.context.assets, "weathericons_regular_webfont.ttf")
        // Key example: id "800" with an icon ending in 'n' gives "800n", and one ending in 'd'
        // gives "800d". An empty icon makes last() throw NoSuchElementException. Matching is
        // exact, so an id with no case, or an icon ending in any other character, falls to else
        // and clears the text; that stops a reused row from keeping its old icon. Several ids
        // share one code, and a few codes are the same for day and night.
        view.findViewById<TextView>(R.id.tv_weather).typeface = typeface
        // Condition id plus the day/night suffix of the icon code selects the weather-icons glyph
        when (data.id + data.icon.last()) {
            "200d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf010");
            "200n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02d");
            "201d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf010");
            "201n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02d");
            "202d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf010");
            "202n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02d");
            "210d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf005");
            "210n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf025");
            "211d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf005");
            "211n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf025");
            "212d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf005");
            "212n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf025");
            "221d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf005");
            "221n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf025");
            "230d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf010");
            "230n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02d");
            "231d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf010");
            "231n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02d");
            "232d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf010");
            "232n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02d");
            "300d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00b");
            "300n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02b");
            "301d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00b");
            "301n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02b");
            "302d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008");
            "302n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028");
            "310d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008");
            "310n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028");
            "311d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008");
            "311n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028");
            "312d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008");
            "312n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028");
            "313d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008");
            "313n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028");
            "314d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008");
            "314n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028");
            "321d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00b");
            "321n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02b");
            "500d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00b");
            "500n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02b");
            "501d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008");
            "501n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028");
            "502d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008");
            "502n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028");
            "503d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008");
            "503n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028");
            "504d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008");
            "504n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028");
            "511d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf006");
            "511n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf026");
            "520d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf009");
            "520n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf029");
            "521d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf009");
            "521n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf029");
            "522d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf009");
            "522n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf029");
            "531d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00e");
            "531n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02c");
            "600d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00a");
            "600n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02a");
            "601d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf0b2");
            "601n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf0b4");
            "602d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00a");
            "602n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02a");
            "611d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf006");
            "611n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf026");
            "612d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf006");
            "612n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf026");
            "615d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf006");
            "615n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf026");
            "616d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf006");
            "616n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf026");
            "620d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf006");
            "620n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf026");
            "621d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00a");
            "621n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02a");
            "622d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00a");
            "622n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02a");
            "701d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf009");
            "701n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf029");
            "711d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf062");
            "711n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf062");
            "721d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf0b6");
            "721n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf0b6");
            "731d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf063");
            "731n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf063");
            "741d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf003");
            "741n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf04a");
            "761d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf063");
            "761n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf063");
            "762d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf063");
            "762n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf063");
            "781n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf056");
            "781d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf056");
            "800d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00d");
            "800n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02e");
            "801d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf000");
            "801n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf022");
            "802d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf000");
            "802n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf022");
            "803d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf000");
            "803n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf022");
            "804d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00c");
            "804n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf086");
            "900d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf056");
            "900n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf056");
            "902d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf073");
            "902n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf073");
            "903d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf076");
            "903n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf076");
            "904d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf072");
            "904n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf072");
            "906d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf004");
            "906n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf024");
            "957d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf050");
            "957n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf050");
            else -> view.findViewById<TextView>(R.id.tv_weather).text = ""


        }
    }

}
