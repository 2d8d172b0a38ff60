/*
 * Presents the photo gallery.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.PhotoGalleryListView

/**
 * init runs in onCreateView; onViewCreated then sets up the photo adapter, checks the network and
 * attaches listeners.
 */
class PhotoGalleryListPresenterImpl : AbstractBasePresenter<PhotoGalleryListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The gallery is fetched whole, with no paging. Success passes the answer to
     * photoGalleryResponse before hiding the loader; failure shows the message before hiding it.
     */
    fun fetchPhotoGalleryList() {
        mModel.getPhotoGalleryList({
            mView?.photoGalleryResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Only forwards to the view; fetchPhotoGalleryList hides a loader but never shows one.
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
        mView?.setUpPhotoListAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
