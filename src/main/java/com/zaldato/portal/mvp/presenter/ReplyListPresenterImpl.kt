/*
 * Carries out reply-list actions by passing each request to MyModelImpl and routing the outcome
 * back to the attached ReplyListView. Every action follows one pattern. On success the view gets
 * the matching response callback, on failure it gets showErrorMessage, and in both cases the
 * loading dialog is hidden afterwards. None of the actions opens the dialog itself, so callers
 * show it first with showLoading or showLoadingDialog. onCreate prepares the view, and onDestroy
 * clears it so that late responses are dropped by the null-safe calls.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.ReplyListView
import com.zaldato.portal.network.request.EditReplyRequest
import com.zaldato.portal.network.request.LikeRequest
import com.zaldato.portal.network.request.ReplyActionRequest
import com.zaldato.portal.network.request.UnlikeRequest

class ReplyListPresenterImpl : AbstractBasePresenter<ReplyListView>(), ReplyListPresenter {
    
    private val mModel : MyModel
    
    init {
        mModel = MyModelImpl
    }

    /**
     * Has the same effect as showLoadingDialog, since both just forward to the view.
     */
    override fun showLoading() {
        getMView()?.showLoadingDialog()
    }

    /**
     * Uses the same model call as like and differs only in which view callback receives the
     * result.
     */
    override fun likeComment(likeRequest: LikeRequest) {
        mModel.like(likeRequest,{likeCommentResponse ->
            getMView()?.likeCommentResponse(likeCommentResponse)
            getMView()?.hideLoadingDialog()
        },{error ->
            getMView()?.showErrorMessage(error)
            getMView()?.hideLoadingDialog()
        })
    }


    override fun showLoadingDialog() {
        getMView()?.showLoadingDialog()
    }

    /**
     * Mirrors unlike but reports through unlikeCommentResponse instead.
     */
    override fun unlikeComment(unlikeRequest: UnlikeRequest) {
        mModel.unlike(unlikeRequest,{unlikeCommentResponse ->
            getMView()?.unlikeCommentResponse(unlikeCommentResponse)
            getMView()?.hideLoadingDialog()
        },{error ->
            getMView()?.showErrorMessage(error)
            getMView()?.hideLoadingDialog()
        })
    }

    override fun reply(replyActionRequest: ReplyActionRequest) {
        mModel.reply(replyActionRequest,{replyActoinResponse ->
            getMView()?.replyActionResponse(replyActoinResponse)
            getMView()?.hideLoadingDialog()
        },{error ->
            getMView()?.showErrorMessage(error)
            getMView()?.hideLoadingDialog()
        })
    }

    override fun like(likeRequest: LikeRequest) {
        mModel.like(likeRequest,{likeResponse ->
            getMView()?.likeResponse(likeResponse)
            getMView()?.hideLoadingDialog()
        },{error ->
            getMView()?.showErrorMessage(error)
            getMView()?.hideLoadingDialog()
        })
    }

    override fun unlike(unlikeRequest: UnlikeRequest) {
        mModel.unlike(unlikeRequest,{unlikeResponse ->
            getMView()?.unlikeResponse(unlikeResponse)
            getMView()?.hideLoadingDialog()
        },{error ->
            getMView()?.showErrorMessage(error)
            getMView()?.hideLoadingDialog()
        })
    }

    override fun editReply(editPReplyRequest: EditReplyRequest) {
        mModel.editReply(editPReplyRequest,{editReplyResponse ->
            getMView()?.editReplyResponse(editReplyResponse)
            getMView()?.hideLoadingDialog()
        },{error ->
            getMView()?.showErrorMessage(error)
            getMView()?.hideLoadingDialog()
        })
    }

    /**
     * Passes the message ID to the model's deleteComment, and the result comes back through
     * deleteReplyResponse.
     */
    override fun deleteReply(messageID: String) {
        mModel.deleteComment(messageID,{deleteReplyResponse ->
            getMView()?.deleteReplyResponse(deleteReplyResponse)
            getMView()?.hideLoadingDialog()
        },{error ->
            getMView()?.showErrorMessage(error)
            getMView()?.hideLoadingDialog()
        })
    }

    override fun onCreateView() {

    }

    override fun onViewCreated() {

    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        setMView(null)
    }

    /**
     * Order matters here. Widgets are bound first, then the loading dialog and the list adapter
     * are built, and listeners are attached last, after the parts they may trigger.
     */
    override fun onCreate() {
        getMView()?.init()
        getMView()?.setUpLoadingDialog()
        getMView()?.setUpAdapter()
        getMView()?.listener()
    }
}
