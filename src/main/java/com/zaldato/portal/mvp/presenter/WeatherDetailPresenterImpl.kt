/*
 * Presents the weather detail screen. onCreate has the view build its toolbar, lists and
 * listeners, and fetchData asks the shared model for details at the given coordinates. Unlike the
 * list presenters, setup runs in onCreate rather than onCreateView. onDestroy clears the view, so
 * late replies are dropped.
 */
package com.zaldato.portal.mvp.presenter

import android.util.Log
import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.WeatherDetailView

class WeatherDetailPresenterImpl : AbstractBasePresenter<WeatherDetailView>(), WeatherDetailPresenter {

    private val mModel: MyModel = MyModelImpl

    override fun onCreate() {
        mView?.init()
        mView?.setUpToolbar()
        mView?.setUpTimeListAdapter()
        mView?.setUpDayListAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }

    override fun fetchData(lat: Double, lng: Double) {
        // Both callbacks hide the loading indicator after delivering their result.
        mModel.getWeatherDetail(lat, lng, {
            Log.d("test_data", "success")
            mView?.dataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }


    override fun onViewCreated() {
    }

    override fun onCreateView() {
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
