/*
 * Holds a comment body with the author's userId, userName and the classPK.
 */
package com.zaldato.portal.network.request

class CommentActionRequest(
    val userId: String,

    val userName: String,

    val classPK: String,

    val body: String
)
