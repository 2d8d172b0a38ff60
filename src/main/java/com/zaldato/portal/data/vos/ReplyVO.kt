/*
 * One reply to a comment: like state and counts (changed in place by the reply screen), ids,
 * author, body, date and whether the user may edit it ("Yes").
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

data class ReplyVO(
    var checklike: String,
    var dislikecount: Int,
    var likecount: Int,
    val messageid: Long,
    val userid: Int,
    val username: String,
    val profile: String,
    val body: String,
    val subject: String,
    val createdate: String,
    val replyimage: String,
    val editPermission: String,
    val parentmessageid: Long
) : Serializable
