/*
 * Carries one message with its author, text, like counts and replies, and can be serialized whole.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

/**
 * Only the like fields and replyList are var, so they can change in place; Java serialization also
 * needs every reply to be serializable.
 */
data class MessageVO(
    var checklike: String,
    var dislikecount : Int,
    var likecount : Int,
    val messageid: Long,
    val userid: Long,
    val statusbyusername: String,
    val subject: String,
    val body: String,
    val username: String,
    val createdate: String,
    val classpk: String,
    var replyList: MutableList<ReplyVO>,
    val editPermission : String
) : Serializable
