/*
 * Presents the feedback screen and sends the feedback.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.FeedbackView
import com.zaldato.portal.network.request.FeedbackRequest

/**
 * Drives a FeedbackView whose single request sends a FeedbackRequest.
 */
class FeedbackPresenterImpl : AbstractBasePresenter<FeedbackView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The result goes to feedbackResponse. Both outcomes end in hideLoadingDialog, which relies on
     * the dialog set up in onViewCreated.
     */
    fun feedback(feedbackRequest: FeedbackRequest) {
        mModel.feedback(feedbackRequest, {
            mView?.feedbackResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    override fun onCreateView() {
        mView?.init()
    }

    /**
     * The dialog is set up first, then loadData runs, and then the listeners are attached.
     */
    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
        mView?.loadData()
        mView?.listener()
    }
}
