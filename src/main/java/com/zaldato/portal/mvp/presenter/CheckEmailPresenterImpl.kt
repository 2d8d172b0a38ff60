/*
 * Presents the email check step: a code request for a new email, or reset step 1 for a forgotten
 * password.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.CheckEmailView
import com.zaldato.portal.network.request.QuestionRequest

/**
 * Drives a CheckEmailView with two requests whose results go to separate callbacks, dataResponse
 * and resetPassword1Response.
 */
class CheckEmailPresenterImpl : AbstractBasePresenter<CheckEmailView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The request goes to the model's getQuestionList, and its result is delivered to
     * dataResponse.
     */
    fun checkMail(questionRequest: QuestionRequest) {
        mModel.getQuestionList(questionRequest, {
            mView?.dataResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * Only the email is sent, and the result reaches resetPassword1Response. As with checkMail,
     * the loading dialog is hidden on success and on failure.
     */
    fun resetPassword1(email: String) {
        mModel.resetPassword1(email, {
            mView?.resetPassword1Response(it)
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
     * The loading dialog is set up before the listeners are attached.
     */
    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
        mView?.listener()
    }
}
