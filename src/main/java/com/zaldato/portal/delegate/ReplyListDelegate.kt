/*
 * Taps on a reply row: like, unlike, more actions and reply.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.ReplyVO

interface ReplyListDelegate {
    fun onTapLike(position: Int, messageVO: ReplyVO)
    fun onTapUnlike(position: Int, messageVO: ReplyVO)
    fun onTapReply(position: Int, replyVO: ReplyVO)
    fun onTapMore(position: Int, replyVO: ReplyVO)
}
