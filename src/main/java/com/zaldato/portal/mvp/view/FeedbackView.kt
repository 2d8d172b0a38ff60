/*
 * The feedback screen: set-up steps, loading dialog and the answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.FeedbackResponse

interface FeedbackView {
    fun init()
    fun setUpLoadingDialog()
    fun loadData()
    fun listener()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun feedbackResponse(feedbackResponse: FeedbackResponse)
    fun showErrorMessage(message: String)
}
