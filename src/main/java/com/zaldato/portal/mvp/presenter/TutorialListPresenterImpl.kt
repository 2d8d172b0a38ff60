/*
 * Presents the tutorial list on the video list view, page by page.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.VideoListView

/**
 * The view type is VideoListView, so tutorial pages arrive through that view's dataResponse.
 */
class TutorialListPresenterImpl : AbstractBasePresenter<VideoListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * page and viewby pass through unchanged, and hideLoading follows either outcome.
     */
    fun fetchData(page: Int, viewby: String) {
        mModel.getTutorialList(page, viewby, {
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
     * The spinner and adapter are set up before checkNetwork and listener, after init has run in
     * onCreateView.
     */
    override fun onViewCreated() {
        mView?.setUpSpinner()
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
