/*
 * Holds a score string for a classPK and classNameId, along with the user's id and name.
 */
package com.zaldato.portal.network.request

class RatingServiceRequest(
    val userId: String,

    val userName: String,

    val classPK: String,

    val classNameId: String,

    val score: String
)
