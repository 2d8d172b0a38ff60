/*
 * Holds three Double readings that Gson takes from "temp", "temp_max" and "temp_min". As a data
 * class, it compares by value.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

data class Main(
        @SerializedName("temp")
        val temp: Double,

        @SerializedName("temp_max")
        val tempMax: Double,

        @SerializedName("temp_min")
        val tempMin: Double
)
