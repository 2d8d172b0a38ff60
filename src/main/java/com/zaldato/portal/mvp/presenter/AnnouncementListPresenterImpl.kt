/*
 * Presents the announcement list: pages of announcements and search results, through dataResponse.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.AnnouncementListView

/**
 * Drives an AnnouncementListView by handing each request's parameters to the shared model and
 * routing the model's success or failure callback back to the view.
 */
class AnnouncementListPresenterImpl : AbstractBasePresenter<AnnouncementListView>() {

    /**
     * MyModelImpl is referenced by name rather than constructed, so every presenter here talks to
     * the same model instance.
     */
    private val mModel: MyModel = MyModelImpl

    /**
     * This method only hides the loading indicator, so showing it is left to the caller, for
     * instance through showLoading. Success and failure both end in hideLoading, so the indicator
     * goes away whichever way the request ends.
     */
    fun fetchData(page: Int, viewby: String) {
        mModel.getAnnouncementList(page, viewby, {
            mView?.dataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Search results arrive through the same dataResponse as plain pages, so the view gets both
     * kinds of list from one callback.
     */
    fun searchAnnouncementList(search: String, page: Int, categoryType: String) {
        mModel.searchAnnouncementList(search, page, categoryType, {
            mView?.dataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    fun showLoading() {
        mView?.showLoading()
    }

    fun checkNetwork() {
        mView?.checkNetwork()
    }

    override fun onCreateView() {
        mView?.init()
    }

    /**
     * The loading dialog, spinner and adapter are set up before checkNetwork and listener run.
     */
    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
        mView?.setUpSpinner()
        mView?.setUpAnnouncementListAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
