/*
 * Presents the mobile app gallery, page by page.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.MobileAppGalleryListView

/**
 * Drives a MobileAppGalleryListView, loading the gallery one page at a time.
 */
class MobileAppGalleryListPresenterImpl : AbstractBasePresenter<MobileAppGalleryListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * Only the page number is sent, and the result goes to mobileAppGalleryListResponse. Both
     * outcomes end in hideLoading.
     */
    fun fetchMobileAppGalleryList(page: Int) {
        mModel.getMobileAppGalleryList(page, {
            mView?.mobileAppGalleryListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    override fun onCreateView() {
        mView?.init()
    }

    /**
     * The dialog and the adapter are set up before the network check and the listeners.
     */
    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
