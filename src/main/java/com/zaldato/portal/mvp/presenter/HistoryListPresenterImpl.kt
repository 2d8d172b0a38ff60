/*
 * Loads six kinds of list data from the shared model and passes every result to the same view
 * callback, HistoryListResponse, so the view receives whichever list was last requested. Each
 * callback hides the loading indicator first and then delivers the data or the error message. The
 * fetch methods never show loading themselves, so the view is expected to call showLoading before
 * starting one. The view reference is nullable and cleared in onDestroy, so replies arriving after
 * that are dropped by the safe calls.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.HistoryListView

class HistoryListPresenterImpl :
    AbstractBasePresenter<HistoryListView>(), HistoryListPresenter {

    /**
     * Refers to the MyModelImpl object, so every presenter using it shares one model instead of
     * owning its own.
     */
    private val mModel: MyModel = MyModelImpl

    override fun fetchHistoryList() {
        // Success and failure both end the loading state before the view is updated, and every
        // fetch below repeats this order.
        mModel.getHistoryList(
            success = { response ->
                mView?.hideLoading()
                mView?.HistoryListResponse(response)
            },
            failed = { error ->
                mView?.hideLoading()
                mView?.showErrorMessage(error)
            }
        )
    }

    override fun fetchGeographyList() {
        mModel.getGeographyList(
            success = { response ->
                mView?.hideLoading()
                mView?.HistoryListResponse(response)
            },
            failed = { error ->
                mView?.hideLoading()
                mView?.showErrorMessage(error)
            }
        )
    }

    override fun fetchPeopleList() {
        mModel.getPeopleList(
            success = { response ->
                mView?.hideLoading()
                mView?.HistoryListResponse(response)
            },
            failed = { error ->
                mView?.hideLoading()
                mView?.showErrorMessage(error)
            }
        )
    }

    override fun fetchCultureList() {
        mModel.getCultureList(
            success = { response ->
                mView?.hideLoading()
                mView?.HistoryListResponse(response)
            },
            failed = { error ->
                mView?.hideLoading()
                mView?.showErrorMessage(error)
            }
        )
    }

    override fun fetchFestivalList() {
        mModel.getFestivalList(
            success = { response ->
                mView?.hideLoading()
                mView?.HistoryListResponse(response)
            },
            failed = { error ->
                mView?.hideLoading()
                mView?.showErrorMessage(error)
            }
        )
    }

    override fun fetchNationalList() {
        mModel.getNationalList(
            success = { response ->
                mView?.hideLoading()
                mView?.HistoryListResponse(response)
            },
            failed = { error ->
                mView?.hideLoading()
                mView?.showErrorMessage(error)
            }
        )
    }

    override fun checkNetwork() {
        mView?.checkNetwork()
    }

    override fun showLoading() {
        mView?.showLoading()
    }

    override fun onCreate() {

    }

    override fun onCreateView() {
        mView?.init()
    }

    /**
     * The loading dialog is set up before checkNetwork and listener run, since every fetch
     * callback calls hideLoading on it.
     */
    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
        mView?.checkNetwork()
        mView?.listener()
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onStart() {

    }

    /**
     * With the view cleared, any model callback that arrives later becomes a no-op through the
     * safe calls instead of reaching a destroyed view.
     */
    override fun onDestroy() {
        mView = null
    }
}
