/*
 * Holds per-category counts: tender, announcement and job counts arrive as Ints, while blog,
 * comment and enquiry counts arrive as Strings. Serializable lets instances pass through Java
 * serialization.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NotiCountResponse(
    @SerializedName("tenderCount")
    val tenderCount: Int,

    @SerializedName("announcementCount")
    val announcementCount:Int,

    @SerializedName("blogCount")
    val blogCount: String,

    @SerializedName("jobCount")
    val jobCount: Int,

    @SerializedName("commentCount")
    val commentCount:String,

    @SerializedName("enquiryCount")
    val enquiryCount: String

):Serializable
