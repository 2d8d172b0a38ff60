/*
 * Declares what a reply-list screen can ask for: liking, unliking, replying, editing and deleting
 * replies, plus two calls that show the loading dialog.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.network.request.EditReplyRequest
import com.zaldato.portal.network.request.LikeRequest
import com.zaldato.portal.network.request.ReplyActionRequest
import com.zaldato.portal.network.request.UnlikeRequest

interface ReplyListPresenter {
    fun showLoading()

    fun likeComment(likeRequest: LikeRequest)

    fun unlikeComment(unlikeRequest: UnlikeRequest)

    fun reply(replyActionRequest: ReplyActionRequest)

    fun like(likeRequest: LikeRequest)

    fun unlike(unlikeRequest: UnlikeRequest)

    fun editReply(editPReplyRequest: EditReplyRequest)

    /**
     * Only the message ID is passed, not a request object.
     */
    fun deleteReply(messageID: String)

    fun showLoadingDialog()
}
