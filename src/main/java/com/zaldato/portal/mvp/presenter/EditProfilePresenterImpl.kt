/*
 * Presents the edit profile screen: the profile update and the password check by login.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.data.vos.EditProfileVO
import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.mvp.view.EditProfileView

/**
 * Drives an EditProfileView with a profile update and a login, each with its own response
 * callback.
 */
class EditProfilePresenterImpl : AbstractBasePresenter<EditProfileView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The result goes to editProfileResponse. The same model call backs the email screen's
     * editEmailResponse.
     */
    fun editProfile(editProfileVO: EditProfileVO) {
        mModel.editProfile(editProfileVO, {
            mView?.editProfileResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    /**
     * A LoginVO is sent through the model's login, and the result goes to loginResponse.
     */
    fun login(loginVO: LoginVO) {
        mModel.login(loginVO, {
            mView?.loginResponse(it)
            mView?.hideLoadingDialog()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoadingDialog()
        })
    }

    override fun onCreateView() {
        mView?.init()
    }

    /**
     * The loading dialog is set up before loadData, so it already exists when loadData runs.
     */
    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
        mView?.loadData()
    }
}
