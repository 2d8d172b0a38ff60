/*
 * Gson model for exchange data: description, info, a timestamp kept as a string, and one RatesVo
 * object rather than a list.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.RatesVo

class ExchangeListResponse(
    @SerializedName("description") val description: String,
    @SerializedName("info") val info: String,
    @SerializedName("rates") val rates: RatesVo,
    @SerializedName("timestamp") val timestamp: String
)
