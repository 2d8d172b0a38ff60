/*
 * Presents the government directory: department names, pages of the directory and search results.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.GovernmentDirectoryView

/**
 * Drives a GovernmentDirectoryView: department names fill a spinner, and directory entries come
 * either by department and page or by search.
 */
class GovernmentDirectoryPresenterImpl : AbstractBasePresenter<GovernmentDirectoryView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * Department names go to departmentNameDataResponse, kept apart from the directory entries.
     */
    fun fetchDepartmentNameData() {
        mModel.getDepartmentNameList({
            mView?.departmentNameDataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Entries are asked for by department name and page, and the result goes to
     * governmentDirectoryDataResponse.
     */
    fun fetchGovernmentDirectoryData(departmentName: String, page: Int) {
        mModel.getGovernmentDirectoryList(departmentName, page, {
            mView?.governmentDirectoryDataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Search takes no department, only text and a page, and shares governmentDirectoryDataResponse
     * with fetchGovernmentDirectoryData.
     */
    fun searchGovernmentDirectoryData(search: String, page: Int) {
        mModel.searchGovernmentDirectoryList(search, page, {
            mView?.governmentDirectoryDataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    fun showLoading() {
        mView?.showLoading()
    }

    fun checkNetwork() {
        mView?.checkNetwork()
    }

    /**
     * Everything runs in onCreate: init, the dialog, the department spinner and the adapter come
     * before the network check and the listeners.
     */
    override fun onCreate() {
        mView?.init()
        mView?.setUpLoadingDialog()
        mView?.setUpDepartmentNameSpinner()
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
