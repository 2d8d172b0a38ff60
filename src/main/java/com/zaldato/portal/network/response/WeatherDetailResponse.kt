/*
 * Gson-mapped detailed forecast: one CurrentVO for current conditions, plus hourly WeatherTimeVO
 * entries and daily WeatherDayVO entries, both held in mutable ArrayList fields.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.CurrentVO
import com.zaldato.portal.data.vos.WeatherDayVO
import com.zaldato.portal.data.vos.WeatherTimeVO

class WeatherDetailResponse(
    @SerializedName("current")
    val current:CurrentVO,

    @SerializedName("hourly")
    val hourly:ArrayList<WeatherTimeVO>,

    @SerializedName("daily")
    val daily:ArrayList<WeatherDayVO>

)
