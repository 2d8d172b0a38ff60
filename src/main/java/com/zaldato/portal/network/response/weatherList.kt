/*
 * Gson-mapped entry that holds a Coord, a Main, a name, a Long dt and a list of Weather
 * conditions; equality compares all five.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

data class weatherList(

    @SerializedName("coord")
    val coord: Coord,

    @SerializedName("main")
    val main: Main,

    @SerializedName("name")
    val name: String,

    @SerializedName("dt")
    val dt: Long,

    @SerializedName("weather")
    val weather: List<Weather>
)
