/*
 * Presents the about screen. onCreate sets up and shows the loading dialog, then asks the server
 * for auth and version. Both requests are posted to the main thread, so they go out after the
 * screen has finished onCreate and built AUTHORIZATION.
 */
package com.zaldato.portal.mvp.presenter

import android.os.Handler
import android.os.Looper
import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.AboutUsView
import com.zaldato.portal.utils.AUTHORIZATION

class AboutUsPresenterImpl : AbstractBasePresenter<AboutUsView>() {

    private val mModel: MyModel = MyModelImpl

    private fun fetchAuth() {
        mModel.auth(AUTHORIZATION, {
            mView?.authResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    private fun fetchVersion() {
        mModel.version({
            mView?.versionResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    override fun onCreate() {
        mView?.setUpLoadingDialog()
        mView?.showLoadingDialog()
        Handler(Looper.getMainLooper()).post {
            fetchVersion()
            fetchAuth()
        }
    }
}
