/*
 * Loads the public holiday list through the model and hands the result or error message to the
 * view, hiding its loading indicator in both cases. View setup is split across lifecycle calls:
 * onCreateView runs init, and onViewCreated sets up the adapter, asks the view to check the
 * network and attaches listeners.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.PublicHolidayListView

class PublicHolidayListPresenterImpl : AbstractBasePresenter<PublicHolidayListView>(),
    PublicHolidayListPresenter {
    private val mModel: MyModel = MyModelImpl
    override fun fetchData() {
        mModel.getPublicHolidayList(
            {
                mView?.dataResponse(it)

                mView?.hideLoading()
            },
            {
                mView?.showErrorMessage(it)
                mView?.hideLoading()
            }
        )
    }

    override fun showLoading() {
        mView?.showLoading()
    }

    /**
     * This only delegates to the view; the presenter does no network check itself.
     */
    override fun checkNetwork() {
        mView?.checkNetwork()
    }

    override fun onCreateView() {
        mView?.init()
    }

    override fun onCreate() {

    }

    override fun onViewCreated() {
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }

    override fun onStart() {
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
}
