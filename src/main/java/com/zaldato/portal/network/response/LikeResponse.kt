/*
 * Maps a reply carrying like and dislike totals and a checkedLike value. Every field, counts
 * included, is a String, and "description" lands in message.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class LikeResponse(
     @SerializedName("status")
     val status:String,
     @SerializedName("description")
     val message: String,
     @SerializedName("checkedLike")
     val checkedLike :String,
     @SerializedName("totallikeCount")
     val totallikeCount :String,
     @SerializedName("totaldislikeCount")
     val totaldislikeCount :String
)
