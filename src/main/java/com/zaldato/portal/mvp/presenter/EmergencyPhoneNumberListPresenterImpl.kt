/*
 * Presents the emergency phone number screen.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.EmergencyPhoneNumberListView

/**
 * Drives an EmergencyPhoneNumberListView with one parameterless fetch.
 */
class EmergencyPhoneNumberListPresenterImpl :
    AbstractBasePresenter<EmergencyPhoneNumberListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The result goes to emergencyContactResponse, or the error to showErrorMessage, and in either
     * case hideLoading follows.
     */
    fun fetchEmergencyPhoneNumberList() {
        mModel.getEmergencyPhoneNumber({
            mView?.emergencyContactResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * All set-up runs in onCreate: init, the dialog, the network check and then the listeners.
     */
    override fun onCreate() {
        mView?.init()
        mView?.setUpLoadingDialog()
        mView?.checkNetwork()
        mView?.listener()
    }
}
