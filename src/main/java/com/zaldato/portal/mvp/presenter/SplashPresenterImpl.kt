/*
 * Presents the splash screen; it only passes navigation back to the screen.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.SplashView

class SplashPresenterImpl : AbstractBasePresenter<SplashView>() {

    private val mModel: MyModel = MyModelImpl

    fun gotoLoginActivity() {
        mView?.gotoLoginActivity()
    }
}
