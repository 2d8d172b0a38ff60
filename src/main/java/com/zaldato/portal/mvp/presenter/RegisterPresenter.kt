/*
 * Contract for the registration screen: fetching questions for a QuestionRequest, validating
 * input, selecting an image, registering, checking the network and going to login.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.vos.RegisterVO
import com.zaldato.portal.mvp.view.RegisterView
import com.zaldato.portal.network.request.QuestionRequest

interface RegisterPresenter: BasePresenter<RegisterView> {


    fun fetchQuestionList(questionRequest: QuestionRequest)
    fun checkValidation()
    fun selectImage()
    fun gotoLoginActivity()
    fun checkNetwork()
    fun doRegister(registerVO: RegisterVO)

}
