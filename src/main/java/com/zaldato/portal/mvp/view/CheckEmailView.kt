/*
 * The email check step: set-up steps, loading dialog, the code request and reset step 1 answers.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.QuestionListResponse
import com.zaldato.portal.network.response.ResetPassword1Response

interface CheckEmailView {
    fun init()
    fun setUpLoadingDialog()
    fun listener()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun dataResponse(questionListResponse: QuestionListResponse)
    fun resetPassword1Response(resetPassword1Response: ResetPassword1Response)
    fun showErrorMessage(message: String)
}
