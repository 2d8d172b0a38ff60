/*
 * The job notification screen: set-up steps, loading and the list answer.
 */
package com.zaldato.portal.mvp.view

import com.zaldato.portal.network.response.NotificationJobVacancyResponse

interface NotificationJobVacancyView {
    fun init()
    fun setUpAdapter()
    fun checkNetwork()
    fun listener()
    fun showLoading()
    fun hideLoading()
    fun notificationJobVacancyResponse(
        notificationJobVacancyResponse: NotificationJobVacancyResponse
    )
    fun showErrorMessage(message: String)
}
