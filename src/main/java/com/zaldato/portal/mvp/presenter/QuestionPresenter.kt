/*
 * Contract for answering a question and sending a ResetPassword2Request, each as a request object,
 * plus showing the view's loading dialog.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.network.request.AnswerQuestionRequest
import com.zaldato.portal.network.request.ResetPassword2Request

interface QuestionPresenter {
    fun showLoadingDialog()
    fun answerQuestion(answerQuestionRequest : AnswerQuestionRequest)
    fun resetPassword2Request(resetPassword2Request : ResetPassword2Request)
}
