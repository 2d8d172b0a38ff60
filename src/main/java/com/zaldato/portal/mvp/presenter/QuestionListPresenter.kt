/*
 * Declares register and login actions, each taking a value object built by the caller.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.data.vos.RegisterVO

interface QuestionListPresenter {
    fun register(registerVO: RegisterVO)
    fun login(loginVO: LoginVO)
}
