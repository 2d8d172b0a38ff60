/*
 * Gson-mapped reply that holds a single string, the weather API key.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class WeatherApiKeyResponse(
    @SerializedName("apiWeatherKey")
    val apiWeatherKey:String
)
