/*
 * Fills one list row from a WeatherTimeVO with a 12-hour clock time from its dt seconds, a
 * whole-number Celsius temperature from temp, and a weather glyph chosen from its first weather
 * entry. All the work happens in bindData, which reads the data object and writes three TextViews
 * found inside the row view. Apart from the view it was built with, the holder keeps no state
 * between calls. The glyph comes from a string key made of the condition id and the icon's last
 * character, and it is drawn with a font loaded from the app's assets.
 */
package com.zaldato.portal.viewholder

import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.WeatherTimeVO
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.text.last

/**
 * The view given to the constructor is kept as a property and searched on every bind. The same
 * holder can be bound again and again with different items, so bindData sets all three TextViews
 * on each call and leaves nothing behind from an earlier row. The weather text is cleared in the
 * fallback branch for the same reason.
 */
class WeatherTimeListViewHolder(val view: View) : BaseViewHolder<WeatherTimeVO>(view) {
    /**
     * Each call looks up tv_time, tv_degree and tv_weather again rather than holding references to
     * them. The row layout must contain all three ids; otherwise findViewById returns null and the
     * text assignment throws a NullPointerException. The weather key is compared by exact string
     * equality, so id 500 with icon "10n" gives "500n" and matches its branch, and id 800 with
     * icon "01d" gives "800d". An icon ending in any character other than lower-case d or n, or an
     * id with no branch, falls through to the empty text. Some ids give both letters the same
     * code, so day and night look alike for them. The branches have distinct keys, so their order
     * does not matter.
     */
    override fun bindData(data: WeatherTimeVO) {
        // Multiplying dt by 1000L turns seconds into the milliseconds that Date expects. The L
        // suffix makes the arithmetic Long, so an Int dt cannot overflow past about 2,147,483
        // seconds. The pattern uses hh, hours 01 to 12, plus an AM/PM marker. With no locale or
        // time zone given, the device defaults decide the text: in UTC, dt = 3600 shows "01:00 AM"
        // and dt = 46800 shows "01:00 PM". A new formatter is built on each bind, so none is
        // shared between calls.
        view.findViewById<TextView>(R.id.tv_time).text = SimpleDateFormat("hh:mm aa").format(Date(data.dt * 1000L))
        // "%.0f" keeps no decimals and rounds half up, so a temp of 21.5 shows "22°C" and 21.4
        // shows "21°C". A small negative value such as -0.4 keeps its sign and shows "-0°C". The
        // format uses the default locale, so the digits can follow the device's number system. The
        // unit text is fixed, so temp must already be in Celsius for the label to be right.
        view.findViewById<TextView>(R.id.tv_degree).text = "${String.format("%.0f",data.temp)}°C"
        // The context is needed only to reach the asset manager that loads the font file on the
        // next line.
        val context = itemView.context
        // The file name must match an asset bundled with the app exactly, including case and
        // extension. The typeface is read from the assets again on every bindData call rather than
        // kept between binds. It is applied only to tv_weather, so the time and temperature keep
        // the layout's own font.
        val typeface = Typeface.createFromAsset(context.getAssets(),
            "weathericons_regular_webfont.ttf")
        // The codes in the when below are private-use characters that only this font draws, so it
        // must be set on tv_weather or they show as missing-glyph boxes. The key reads weather[0]
        // and the last character of its icon, so an empty weather list or an empty icon string
        // throws here. A key with no listed branch clears tv_weather, so no glyph from whatever row
        // this holder showed before is kept.
        view.findViewById<TextView>(R.id.tv_weather).setTypeface(typeface)

        // Key is the weather condition id followed by the day/night letter of the icon code
        when (data.weather[0].id.toString() + data.weather[0].icon.last()) {
            "200d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf010")

            "200n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02d")

            "201d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf010")

            "201n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02d")

            "202d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf010")

            "202n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02d")

            "210d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf005")

            "210n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf025")

            "211d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf005")

            "211n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf025")

            "212d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf005")

            "212n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf025")

            "221d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf005")

            "221n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf025")

            "230d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf010")

            "230n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02d")

            "231d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf010")

            "231n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02d")

            "232d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf010")

            "232n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02d")

            "300d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00b")

            "300n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02b")

            "301d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00b")

            "301n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02b")

            "302d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008")

            "302n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028")

            "310d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008")

            "310n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028")

            "311d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008")

            "311n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028")

            "312d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008")

            "312n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028")

            "313d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008")

            "313n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028")

            "314d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008")

            "314n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028")

            "321d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00b")

            "321n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02b")

            "500d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00b")

            "500n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02b")

            "501d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008")

            "501n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028")

            "502d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008")

            "502n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028")

            "503d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008")

            "503n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028")

            "504d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf008")

            "504n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf028")

            "511d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf006")

            "511n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf026")

            "520d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf009")

            "520n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf029")

            "521d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf009")

            "521n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf029")

            "522d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf009")

            "522n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf029")

            "531d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00e")

            "531n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02c")

            "600d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00a")

            "600n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02a")

            "601d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf0b2")

            "601n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf0b4")

            "602d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00a")

            "602n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02a")

            "611d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf006")

            "611n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf026")

            "612d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf006")

            "612n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf026")

            "615d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf006")

            "615n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf026")

            "616d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf006")

            "616n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf026")

            "620d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf006")

            "620n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf026")

            "621d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00a")

            "621n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02a")

            "622d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00a")

            "622n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02a")

            "701d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf009")

            "701n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf029")

            "711d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf062")

            "711n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf062")

            "721d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf0b6")

            "721n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf0b6")

            "731d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf063")

            "731n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf063")

            "741d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf003")

            "741n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf04a")

            "761d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf063")

            "761n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf063")

            "762d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf063")

            "762n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf063")

            "781n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf056")

            "781d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf056")

            "800d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00d")

            "800n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf02e")

            "801d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf000")

            "801n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf022")

            "802d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf000")

            "802n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf022")

            "803d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf000")

            "803n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf022")

            "804d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf00c")

            "804n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf086")

            "900d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf056")

            "900n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf056")

            "902d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf073")

            "902n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf073")

            "903d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf076")

            "903n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf076")

            "904d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf072")

            "904n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf072")

            "906d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf004")

            "906n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf024")

            "957d" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf050")

            "957n" -> view.findViewById<TextView>(R.id.tv_weather).text = Html.fromHtml("&#xf050")

            else -> view.findViewById<TextView>(R.id.tv_weather).text = ""

        }
    }
}
