/*
 * Fetches two Hluttaw lists from the shared model and passes each to its own view callback,
 * dataResponse or stateRegionalHluttawResponse. Unlike the history presenter, the data or error
 * reaches the view before the loading indicator is hidden. The view is cleared on destroy, so late
 * model replies are ignored.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.HluttawListView

class HluttawListPresenterImpl :
    AbstractBasePresenter<HluttawListView>(), HluttawListPresenter {

    private val mModel: MyModel = MyModelImpl

    override fun fetchData() {
        mModel.getHluttawList(
            success = { response ->
                mView?.dataResponse(response)
                mView?.hideLoading()
            },
            failed = { error ->
                mView?.showErrorMessage(error)
                mView?.hideLoading()
            }
        )
    }

    override fun fetchStateRegionalHluttawData() {
        mModel.getStateRegionalHluttawList(
            success = { response ->
                mView?.stateRegionalHluttawResponse(response)
                mView?.hideLoading()
            },
            failed = { error ->
                mView?.showErrorMessage(error)
                mView?.hideLoading()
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
     * The adapter is set up ahead of checkNetwork and listener, so it exists before any response
     * callback reaches the view.
     */
    override fun onViewCreated() {
        mView?.setUpHluttawListAdapter()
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
     * Nulling mView turns pending success or failure callbacks into no-ops.
     */
    override fun onDestroy() {
        mView = null
    }
}
