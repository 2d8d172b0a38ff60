/*
 * The comment list screen: set-up steps, loading dialog and the answers to each comment action.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.CommentActionResponse
import com.zaldato.portal.network.response.DeleteCommentResponse
import com.zaldato.portal.network.response.EditCommentResponse
import com.zaldato.portal.network.response.LikeResponse
import com.zaldato.portal.network.response.NotificationCommentDetailResponse
import com.zaldato.portal.network.response.UnlikeResponse

/**
 * Each comment action has its own answer method, so the view can react to each action separately.
 * Loading uses a dialog (showLoadingDialog and hideLoadingDialog) rather than showLoading.
 */
interface CommentListView {
    fun init()
    fun setUpAdapter()
    fun setUpLoadingDialog()
    fun listener()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun commentActionResponse(response: CommentActionResponse)
    fun likeResponse(likeResponse: LikeResponse)
    fun unlikeResponse(unlikeResponse: UnlikeResponse)
    fun editCommentResponse(editCommentResponse: EditCommentResponse)
    fun deleteCommentResponse(deleteCommentResponse: DeleteCommentResponse)
    /**
     * This is the only answer here that is not a like, unlike, edit, delete or comment action; it
     * takes a NotificationCommentDetailResponse.
     */
    fun notificationCommentResponse(
        notificationCommentDetailResponse: NotificationCommentDetailResponse
    )
    /**
     * Every request shares this method, so the message alone does not say which action failed.
     */
    fun showErrorMessage(message: String)
}
