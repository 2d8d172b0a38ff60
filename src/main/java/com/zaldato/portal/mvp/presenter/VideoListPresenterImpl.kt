/*
 * Drives the video list screen. Lifecycle callbacks have the view build itself, and fetchData
 * passes a page request to the shared model and sends the data or the error back. onDestroy drops
 * the view, so any reply that arrives later is ignored by the safe calls.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.VideoListView

class VideoListPresenterImpl : AbstractBasePresenter<VideoListView>(), VideoListPresenter {

    private val mModel: MyModel = MyModelImpl

    /**
     * Success and failure both end by hiding the loading indicator.
     */
    override fun fetchData(page: Int, viewby: String) {
        mModel.getVideoList(page, viewby, {
            mView?.dataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    override fun showLoading() {
        mView?.showLoading()
    }

    override fun checkNetwork() {
        mView?.checkNetwork()
    }

    override fun onCreateView() {
        mView?.init()
    }

    override fun onViewCreated() {
        mView?.setUpSpinner()
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }

    override fun onCreate() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        mView = null
    }

    override fun onStart() {
    }
}
