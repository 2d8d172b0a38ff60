/*
 * The government directory screen: set-up steps, loading, department names and the directory
 * answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.DepartmentNameListResponse
import com.zaldato.portal.network.response.GovernmentDirectoryListResponse

/**
 * Department names and directory entries come back through two separate methods, each with its own
 * response type. An implementer can fill the department spinner and the directory adapter
 * independently, in whatever order the answers arrive.
 */
interface GovernmentDirectoryView {
    fun init()
    fun setUpLoadingDialog()
    fun setUpDepartmentNameSpinner()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun departmentNameDataResponse(departmentNameListResponse: DepartmentNameListResponse)
    fun governmentDirectoryDataResponse(
        governmentDirectoryListResponse: GovernmentDirectoryListResponse
    )
    fun showErrorMessage(message: String)
}
