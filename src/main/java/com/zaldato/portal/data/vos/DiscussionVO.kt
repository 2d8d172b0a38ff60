/*
 * Immutable discussion record holding titles, a display date, content, a comment count and
 * messages.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable
import java.util.ArrayList

/**
 * Writing this with Java serialization also writes messageList, so every MessageVO in it must be
 * serializable too.
 */
data class DiscussionVO(
    val mynamrTitle: String,
    val engTitle: String,
    val classNameString: String,
    val pKString: String,
    val myanmarDepartmentTitle: String,
    val engDepartmentTitle: String,
    val displaydate: String,
    val comment_count: Int,
    val messageList: ArrayList<MessageVO>,
    val myanmarContent: String,
    val engContent: String,
    val shareLink: String
): Serializable
