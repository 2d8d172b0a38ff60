/*
 * Value-equal coordinate pair read from JSON keys "lat" and "lon".
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

data class Coord(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double
)
