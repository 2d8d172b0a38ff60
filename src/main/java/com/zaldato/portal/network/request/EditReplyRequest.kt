/*
 * Holds a new reply body keyed by userId, messageId and commentId.
 */
package com.zaldato.portal.network.request

class EditReplyRequest(
    val userId: String,

    val messageId: String,

    val commentId: String,

    val body: String
)
