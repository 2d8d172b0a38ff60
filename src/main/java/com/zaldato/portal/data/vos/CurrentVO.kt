/*
 * Gson fills these fields from the JSON keys dt, temp and weather; it is not a data class, so
 * equality is by reference.
 */
package com.zaldato.portal.data.vos

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CurrentVO(
    @SerializedName("dt") val dt: Long,
    @SerializedName("temp") val temp: Double,
    @SerializedName("weather") val weather: ArrayList<WeatherVO>
)
