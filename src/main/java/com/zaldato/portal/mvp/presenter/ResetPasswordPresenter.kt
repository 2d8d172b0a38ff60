/*
 * Declares the two password-reset steps a presenter must handle, each taking its own request type.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.network.request.ResetPassword4Request
import com.zaldato.portal.network.request.ResetPasswordRequest

interface ResetPasswordPresenter {
    fun resetPassword(resetPasswordRequest: ResetPasswordRequest)

    fun resetPassword4(resetPassword4Request: ResetPassword4Request)
}
