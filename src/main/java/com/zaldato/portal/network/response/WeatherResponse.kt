/*
 * Gson-mapped pair of WeatherVO1 values, one read from the 10DayWeather key and one from
 * DailyWeather.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.WeatherVO1

class WeatherResponse(
    @SerializedName("10DayWeather")
    val tenDayWeather:WeatherVO1,

    @SerializedName("DailyWeather")
    val DailyWeather:WeatherVO1
)
