/*
 * The reply list screen: set-up steps, loading dialog and the answers to each reply action.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.DeleteCommentResponse
import com.zaldato.portal.network.response.EditReplyResponse
import com.zaldato.portal.network.response.LikeResponse
import com.zaldato.portal.network.response.ReplyActionResponse
import com.zaldato.portal.network.response.UnlikeResponse

interface ReplyListView {
    fun init()
    fun setUpLoadingDialog()
    fun setUpAdapter()
    fun listener()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun replyActionResponse(response: ReplyActionResponse)
    /**
     * likeCommentResponse and likeResponse both take a LikeResponse, and the two unlike methods
     * both take an UnlikeResponse. Only the method that is called tells which target an answer
     * belongs to.
     */
    fun likeCommentResponse(likeResponse: LikeResponse)
    fun unlikeCommentResponse(unlikeResponse: UnlikeResponse)
    fun likeResponse(likeResponse: LikeResponse)
    fun unlikeResponse(unlikeResponse: UnlikeResponse)
    fun editReplyResponse(editReplyResponse: EditReplyResponse)
    /**
     * This takes the same DeleteCommentResponse type used for deleting comments. Its status is a
     * String, so success is checked by comparing strings, not Booleans.
     */
    fun deleteReplyResponse(deleteCommentResponse: DeleteCommentResponse)
    fun showErrorMessage(message: String)
}
