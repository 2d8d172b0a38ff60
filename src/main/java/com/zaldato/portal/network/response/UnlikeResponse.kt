/*
 * Gson-mapped reply that carries a status, a message and the like and dislike totals, all held as
 * strings.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key description fills message.
 */
class UnlikeResponse(

    @SerializedName("status")
    val status:String,

    @SerializedName("description")
    val message:String,

    @SerializedName("checkedLike")
    val checkedLike:String,

    @SerializedName("totallikeCount")
    val totallikeCount:String,

    @SerializedName("totaldislikeCount")
    val totaldislikeCount:String

)
