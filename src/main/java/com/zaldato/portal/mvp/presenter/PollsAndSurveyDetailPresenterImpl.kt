/*
 * Sends poll votes and survey answers through the model and passes each reply or error message to
 * the bound view. Both outcomes close the view's dialog. The dialog is opened only through
 * showLoadingDialog, so callers show it before calling vote or survey.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.PollsAndSurveyDetailView
import com.zaldato.portal.network.request.SurveyRequest
import com.zaldato.portal.network.request.VoteRequest

class PollsAndSurveyDetailPresenterImpl : AbstractBasePresenter<PollsAndSurveyDetailView>(), PollsAndSurveyDetailPresenter {

    /**
     * MyModelImpl is used without a constructor call, so every presenter here shares one model
     * instance.
     */
    private val mModel: MyModel = MyModelImpl

    override fun showLoadingDialog() {
        mView?.showDialog()
    }


    override fun vote(voteRequest : VoteRequest) {
        mModel.votePoll(voteRequest,{
            mView?.votesurveyResponse(it)
            mView?.hideDialog()
        },{
            mView?.showErrorMessage(it)
            mView?.hideDialog()
        })
    }

    override fun survey(surveyRequest: SurveyRequest) {
        mModel.survey(surveyRequest,{

            mView?.surveyResponse(it)
            mView?.hideDialog()
        },{
            mView?.showErrorMessage(it)
            mView?.hideDialog()
        })
    }

    override fun onCreateView() {
    }

    /**
     * Calls run in order: init, then adapter and loading dialog setup, then loadData and listener.
     */
    override fun onCreate() {
        mView?.init()
        mView?.setUpAdapter()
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
        // Once the view is null, a vote or survey callback that arrives later skips every mView?.
        // call.
        mView = null
    }



}
