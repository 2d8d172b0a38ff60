/*
 * Runs the weather list screen. onViewCreated builds the view, checks the network and shows
 * loading, and the two fetch methods pass the model's replies back to the view. onDestroy clears
 * the view, so late replies are ignored.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.WeatherListView

class WeatherListPresenterImpl : AbstractBasePresenter<WeatherListView>(), WeatherListPresenter {

    private val mModel: MyModel = MyModelImpl

    override fun fetchWeatherApiKey() {
        // On success only the key is passed on and loading stays visible, whereas failure hides
        // it.
        mModel.weatherApiKey({
            mView?.weatherApiKeyResponse(it)
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    override fun fetchWeatherList() {
        // Here loading is hidden before the data or error reaches the view, the reverse of the
        // other fetches.
        mModel.getWeatherList({
            mView?.hideLoading()
            mView?.weatherListResponse(it)
        }, {
            mView?.hideLoading()
            mView?.showErrorMessage(it)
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
        mView?.setUpLoadingDialog()
        mView?.setUpWeatherListAdapter()
        mView?.checkNetwork()
        // Loading is shown during setup here, after setUpLoadingDialog has run.
        mView?.showLoading()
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
