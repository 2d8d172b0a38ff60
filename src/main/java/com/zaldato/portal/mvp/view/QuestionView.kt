/*
 * The reset question screen: set-up steps, loading dialog and the answers.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.AnswerQuestionResponse
import com.zaldato.portal.network.response.ResetPassword2Response

interface QuestionView {
    /**
     * There are two answers for two steps. answerQuestionResponse and resetPassword2Response take
     * different types, and each arrives through its own method alongside the shared dialog pair.
     */
    fun init()
    fun setUpLoadingDialog()
    fun loadData()
    fun listener()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun answerQuestionResponse(answerQuestionResponse: AnswerQuestionResponse)
    fun resetPassword2Response(resetPassword2Response: ResetPassword2Response)
    fun showErrorMessage(message: String)
}
