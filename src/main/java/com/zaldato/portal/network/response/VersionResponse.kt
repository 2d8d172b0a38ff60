/*
 * Gson-mapped version info for iOS and Android: for each platform, a version, a link and a
 * force-update flag, each kept as a String rather than a number or boolean.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class VersionResponse(
    @SerializedName("ios_version")
    val ios_version:String,

    @SerializedName("ios_link")
    val ios_link:String,

    @SerializedName("is_android_force_update")
    val is_android_force_update:String,

    @SerializedName("android_link")
    val android_link:String,

    @SerializedName("android_version")
    val android_version:String,

    @SerializedName("is_ios_force_update")
    val is_ios_force_update:String
)
