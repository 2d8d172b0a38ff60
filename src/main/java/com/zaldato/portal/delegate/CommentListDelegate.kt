/*
 * Taps on a comment row: like, unlike, more actions and reply.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.MessageVO

interface CommentListDelegate {
    fun onTapLike(position: Int, messageVO: MessageVO)
    fun onTapUnlike(position: Int, messageVO: MessageVO)
    fun onTapMore(position: Int, messageVO: MessageVO)
    fun onTapReply(position: Int, messageVO: MessageVO)
}
