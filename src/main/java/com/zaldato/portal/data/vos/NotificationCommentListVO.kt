/*
 * Holds one comment's counts, ids, author, body, date, edit permission and ReplyVO replies.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

/**
 * Java serialization also writes every ReplyVO in replyList, and it fails unless those are
 * serializable too.
 */
class NotificationCommentListVO(
 val checklike : String,
 val likecount: Int,
 val dislikecount: Int,
 val messageid : Int,
 val parentmessageid : Int,
 val userid : Int,
 val statusbyusername: String,
 val username: String,
 val classpk: Long,
 val body: String,
 val createdate: String,
 val editPermission : String,
 val notiid : Int ,val replyList: MutableList<ReplyVO>,
 val profilepicture : String)
:Serializable
