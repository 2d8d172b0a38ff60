/*
 * Sends question answers and ResetPassword2Request objects through the model. It forwards each
 * response or error message to the view and hides the loading dialog afterwards. showLoadingDialog
 * only asks the view to show that dialog, and neither request shows it on its own. onCreate sets
 * up the view in order, and onDestroy detaches it.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.QuestionView
import com.zaldato.portal.network.request.AnswerQuestionRequest
import com.zaldato.portal.network.request.ResetPassword2Request

class QuestionPresenterImpl : AbstractBasePresenter<QuestionView>(),
    QuestionPresenter {

    /**
     * This field is public rather than private, so code outside the class can reach the same
     * shared model.
     */
    val myModel: MyModel = MyModelImpl

    override fun showLoadingDialog() {
        mView?.showLoadingDialog()
    }

    override fun answerQuestion(answerQuestionRequest: AnswerQuestionRequest) {
        myModel.answerQuestion(
            answerQuestionRequest,{
                mView?.answerQuestionResponse(it)
                mView?.hideLoadingDialog()
            },{
                mView?.showErrorMessage(it)
                mView?.hideLoadingDialog()
            })
    }

    override fun resetPassword2Request(resetPassword2Request: ResetPassword2Request) {
        myModel.resetPassword2(
            resetPassword2Request,{
                mView?.resetPassword2Response(it)
                mView?.hideLoadingDialog()
            },{
                mView?.showErrorMessage(it)
                mView?.hideLoadingDialog()
            }
        )
    }

    override fun onCreate() {
        mView?.init()
        mView?.setUpLoadingDialog()
        mView?.loadData()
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
        // Dropping the view turns any later answer or reset callback into a no-op through the
        // mView?. calls.
        mView = null
    }

    override fun onCreateView() {
    }
}
