/*
 * Immutable weather record for one city: imageurl and bgImage are Int values, temp is a Double,
 * and the coordinates are kept as strings.
 */
package com.zaldato.portal.data.vos

data class WeatherVO(
    val id: String,
    val imageurl : Int,
    val cityName: String,
    val day: String,
    val time: String,
    val bgImage : Int,
    val weatherDesp :String,
    val temp: Double,
    val lat : String,
    val lon: String,
    val main : String,
    val description : String,
    val icon : String
)
