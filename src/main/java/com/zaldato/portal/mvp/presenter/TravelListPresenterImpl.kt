/*
 * Presents the travel screen.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.TravelListView

/**
 * onCreate sets up the loading dialog before the network check and listeners; no adapter is set up
 * here.
 */
class TravelListPresenterImpl : AbstractBasePresenter<TravelListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * Fetches the whole travel list with no arguments. The answer or the error reaches the view,
     * then the loader is hidden. This presenter has no showLoading.
     */
    fun fetchTravelList() {
        mModel.getTravelList({
            mView?.travelListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    override fun onCreate() {
        mView?.init()
        mView?.setUpLoadingDialog()
        mView?.checkNetwork()
        mView?.listener()
    }
}
