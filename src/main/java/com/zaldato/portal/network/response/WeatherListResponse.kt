/*
 * Gson-mapped batch of weatherList entries, with the cnt count reported alongside.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

data class WeatherListResponse(

    @SerializedName("cnt")
    val cnt: Int,

    @SerializedName("list")
    val list: List<weatherList>


)
