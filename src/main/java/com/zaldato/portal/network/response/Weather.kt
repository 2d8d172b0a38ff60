/*
 * Gson-mapped weather condition with id, main, description and icon, all strings; as a data class,
 * equality compares all four.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

data class Weather (
    @SerializedName("description")
    val description: String,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("main")
    val main: String
)
