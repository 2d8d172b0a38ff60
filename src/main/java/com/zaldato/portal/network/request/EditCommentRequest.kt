/*
 * Holds the new body text for the comment identified by messageId.
 */
package com.zaldato.portal.network.request

class EditCommentRequest(
    val messageId: String,

    val body: String
)
