/*
 * Drives the registration screen by forwarding UI requests to the attached RegisterView and
 * running the question-list and register calls through MyModelImpl. Each model call takes a
 * success and an error callback, and both paths end by hiding the loading dialog. onCreate must
 * run first so the view builds its widgets and dialog, and onDestroy detaches the view so late
 * callbacks turn into no-ops through the safe calls.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.data.vos.RegisterVO
import com.zaldato.portal.mvp.view.RegisterView
import com.zaldato.portal.network.request.QuestionRequest

class RegisterPresenterImpl :AbstractBasePresenter<RegisterView>(),RegisterPresenter{

    /**
     * Holds the MyModelImpl object itself, so every presenter that uses it talks to the same
     * model.
     */
    private val mModel:MyModel = MyModelImpl
    override fun checkValidation() {
        getMView()?.checkValidation()
    }

    override fun checkNetwork() {
        getMView()?.checkNetwork()
    }

    override fun gotoLoginActivity() {
        getMView()?.gotoLoginActivity()
    }

    override fun selectImage() {
        getMView()?.selectImage()
    }

    override fun fetchQuestionList(questionRequest: QuestionRequest) {
        mModel.getQuestionList(questionRequest,{questionListResponse ->
            getMView()?.questionListResponse(questionListResponse)
            getMView()?.hideLoadingDialog()
        },{error ->
            getMView()?.showErrorMessage(error)
            getMView()?.hideLoadingDialog()
        })
    }

    override fun doRegister(registerVO: RegisterVO) {
        // Shown before the request so that the hide in either callback below has a dialog to
        // close.
        getMView()?.showLoadingDialog()

        mModel.register(registerVO,{registerResponse ->
            getMView()?.hideLoadingDialog()
            getMView()?.registerResult(registerResponse)
        },{error ->
            getMView()?.hideLoadingDialog()
            getMView()?.showErrorMessage(error)
        })


    }

    override fun onCreateView() {

    }

    override fun onViewCreated() {

    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        setMView(null)
    }

    override fun onCreate() {
        getMView()?.init()
        getMView()?.setUpLoadingDialog()
        getMView()?.listener()
    }
}
