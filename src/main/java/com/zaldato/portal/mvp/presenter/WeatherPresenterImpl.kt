/*
 * Presents the weather screen. onViewCreated sets up the loading dialog, checks the network and
 * attaches listeners, while fetchWeather asks the shared model for weather and passes the result
 * or error to the view. Both replies close the loading dialog, and onDestroy detaches the view so
 * late replies are dropped.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.WeatherView

class WeatherPresenterImpl : AbstractBasePresenter<WeatherView>(), WeatherPresenter {

    private val mModel: MyModel = MyModelImpl

    override fun fetchWeather() {
        mModel.getWeather({
            mView?.weatherResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    override fun showLoading() {
        mView?.showLoadingDialog()
    }

    override fun onCreateView() {
        mView?.init()
    }

    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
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
