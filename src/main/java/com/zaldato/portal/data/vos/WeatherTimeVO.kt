/*
 * Uses WeatherDayVO's Gson keys, but here temp is a plain Double, not an object.
 */
package com.zaldato.portal.data.vos

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class WeatherTimeVO(
    @SerializedName("dt")
    val dt:Long,
    @SerializedName("temp")
    val temp:Double,
    @SerializedName("weather")
    val weather: ArrayList<WeatherVO>
)
