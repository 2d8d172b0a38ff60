/*
 * Presents the survey list, page by page, with the user's own status.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.SurveyListView

/**
 * init runs in onCreateView; onViewCreated then sets up the adapter, checks the network and
 * attaches listeners, in that order.
 */
class SurveyListPresenterImpl : AbstractBasePresenter<SurveyListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * page and userID are sent unchanged. Success goes to dataResponse and failure to
     * showErrorMessage, and hideLoading follows either one.
     */
    fun fetchData(page: Int, userID: Int) {
        mModel.getSurveyList(page, userID, {
            mView?.dataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Forwards to the view; fetchData only hides a loader and never shows one.
     */
    fun showLoading() {
        mView?.showLoading()
    }

    fun checkNetwork() {
        mView?.checkNetwork()
    }

    override fun onCreateView() {
        mView?.init()
    }

    override fun onViewCreated() {
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
