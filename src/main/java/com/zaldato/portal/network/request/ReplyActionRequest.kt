/*
 * Holds a reply body for messageId, with the author's id and name and the touserId.
 */
package com.zaldato.portal.network.request

class ReplyActionRequest(
    val userId: String,

    val userName: String,

    val messageId: String,

    val body: String,

    val touserId: String
)
