/*
 * Forwards registration and login value objects to the model and reports the results to the view.
 * Login hides the loading dialog on both outcomes. On a successful register, the response only
 * goes to dataResponse, and the dialog is hidden only on failure. onCreate runs all view setup at
 * once, and onDestroy detaches the view.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.data.vos.RegisterVO
import com.zaldato.portal.mvp.view.QuestionListView

class QuestionListPresenterImpl : AbstractBasePresenter<QuestionListView>(),
    QuestionListPresenter {

    /**
     * This is the same shared MyModelImpl instance the other presenters use.
     */
    private val mModel: MyModel = MyModelImpl

    override fun register(registerVO: RegisterVO) {
        mModel.register(
            registerVO,
            {
                mView?.dataResponse(it)
            },
            {
                mView?.showErrorMessage(it)
                mView?.hideLoadingDialog()
            }
        )
    }

    override fun login(loginVO: LoginVO) {
        mModel.login(
            loginVO,
            {
                mView?.loginResponse(it)
                mView?.hideLoadingDialog()
            },
            {
                mView?.showErrorMessage(it)
                mView?.hideLoadingDialog()
            }
        )
    }

    override fun onCreate() {
        mView?.init()
        mView?.setUpAdapter()
        mView?.setUpLoadingDialog()
        // Calls run in order: init, then adapter and loading dialog setup, then listener.
        mView?.listener()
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
        // After this, pending register or login callbacks find mView null and do nothing.
        mView = null
    }

    override fun onCreateView() {
    }
}
