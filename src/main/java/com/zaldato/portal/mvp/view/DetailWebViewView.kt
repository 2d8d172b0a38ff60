/*
 * The detail screen: its loading dialog and the rating answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.RatingServiceResponse

interface DetailWebViewView {
    fun setUpLoadingDialog()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun ratingServiceResponse(ratingServiceResponse: RatingServiceResponse)
    fun showErrorMessage(message: String)
}
