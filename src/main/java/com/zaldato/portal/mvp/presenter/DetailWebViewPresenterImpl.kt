/*
 * Presents the detail screen: its loading dialog and a service rating.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.DetailWebViewView
import com.zaldato.portal.network.request.RatingServiceRequest

/**
 * Drives a DetailWebViewView, whose only request is a service rating.
 */
class DetailWebViewPresenterImpl : AbstractBasePresenter<DetailWebViewView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The rating result goes to ratingServiceResponse. On success and on failure the loading
     * dialog set up in onCreate is hidden afterwards.
     */
    fun ratingService(ratingServiceRequest: RatingServiceRequest) {
        mModel.ratingService(ratingServiceRequest, {
            mView?.ratingServiceResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    override fun onCreate() {
        mView?.setUpLoadingDialog()
    }
}
