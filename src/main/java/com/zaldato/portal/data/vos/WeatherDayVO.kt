/*
 * Gson binds JSON keys dt, temp and weather; temp is an object, weather an array.
 */
package com.zaldato.portal.data.vos

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class WeatherDayVO(
    @SerializedName("dt")
    val dt:Long,
    @SerializedName("temp")
    val temp: TempVO,
    @SerializedName("weather")
    val weather: ArrayList<WeatherVO>
)
