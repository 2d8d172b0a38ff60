/*
 * Presents the comment list: commenting, liking, editing and deleting, and the comment a
 * notification points to.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.CommentListView
import com.zaldato.portal.network.request.CommentActionRequest
import com.zaldato.portal.network.request.EditCommentRequest
import com.zaldato.portal.network.request.LikeRequest
import com.zaldato.portal.network.request.UnlikeRequest

/**
 * Drives a CommentListView with six requests. Each request has its own response callback on the
 * view, and every one of them reports errors through showErrorMessage and then hides the loading
 * dialog.
 */
class CommentListPresenterImpl : AbstractBasePresenter<CommentListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The comment a notification points to is fetched by two Int ids, and its result goes to
     * notificationCommentResponse.
     */
    fun fetchNotificationComment(messageID: Int, notiID: Int) {
        mModel.getNotificationCommentDetail(messageID, notiID, {
            mView?.notificationCommentResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * A new comment is sent as a CommentActionRequest, and the result reaches
     * commentActionResponse.
     */
    fun comment(commentActionRequest: CommentActionRequest) {
        mModel.comment(commentActionRequest, {
            mView?.commentActionResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * Like and unlike are separate requests with separate callbacks, likeResponse and
     * unlikeResponse. Which one to call is decided by the caller, not here.
     */
    fun like(likeRequest: LikeRequest) {
        mModel.like(likeRequest, {
            mView?.likeResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    fun unlike(unlikeRequest: UnlikeRequest) {
        mModel.unlike(unlikeRequest, {
            mView?.unlikeResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * An edit is sent as a whole EditCommentRequest, and the result goes to editCommentResponse.
     */
    fun editComment(editCommentRequest: EditCommentRequest) {
        mModel.editComment(editCommentRequest, {
            mView?.editCommentResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * Deletion is keyed by a String messageID, while the notification lookup above takes its
     * messageID as an Int.
     */
    fun deleteComment(messageID: String) {
        mModel.deleteComment(messageID, {
            mView?.deleteCommentResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * Every set-up step runs here in onCreate, in order: init, the loading dialog, the adapter,
     * and then the listeners.
     */
    override fun onCreate() {
        mView?.init()
        mView?.setUpLoadingDialog()
        mView?.setUpAdapter()
        mView?.listener()
    }
}
