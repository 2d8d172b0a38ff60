/*
 * Presents the enquiry screen: the enquiry types and sending an enquiry with its files.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.EnquiryView
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Drives an EnquiryView, which first loads the enquiry types and then sends an enquiry together
 * with its files.
 */
class EnquiryPresenterImpl : AbstractBasePresenter<EnquiryView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The types go to getEnquiryTypeListResponse, and both outcomes end in hideLoading.
     */
    fun getEnquiryTypeList() {
        mModel.getEnquiryTypeList({
            mView?.getEnquiryTypeListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * All eight parts are non-null OkHttp bodies, so the caller must supply all three file parts.
     * They are forwarded to the model in exactly this order, so that order must match the model's
     * parameters.
     */
    fun addEnquiry(
        file1: MultipartBody.Part, file2: MultipartBody.Part, file3: MultipartBody.Part,
        enquiryContent: RequestBody, enquiryType: RequestBody, email: RequestBody,
        orgName: RequestBody, userId: RequestBody
    ) {
        mModel.addEnquiry(file1, file2, file3, enquiryContent, enquiryType, email, orgName, userId, {
            mView?.addEnquiryResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    override fun onCreateView() {
        mView?.init()
    }

    /**
     * The dialog is set up before the network check and the listeners.
     */
    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
        mView?.checkNetwork()
        mView?.listener()
    }
}
