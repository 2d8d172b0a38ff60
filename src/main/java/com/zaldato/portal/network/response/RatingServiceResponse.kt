/*
 * Holds the rating reply, whose message is shown.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName

class RatingServiceResponse(
        @SerializedName("message")
        val message: String
)
