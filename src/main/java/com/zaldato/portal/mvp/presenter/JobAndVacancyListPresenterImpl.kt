/*
 * Presents the job and vacancy list: topics, pages of jobs and search results.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.JobAndVacancyListView

/**
 * Drives a JobAndVacancyListView with topics for its spinner and jobs, which come either by topic,
 * page and sort or by search.
 */
class JobAndVacancyListPresenterImpl : AbstractBasePresenter<JobAndVacancyListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The viewby value is passed on unchanged as the sort key, and the result goes to
     * jobAndVacancyListResponse.
     */
    fun fetchJobAndVacancyList(topicName: String, page: Int, viewby: String) {
        mModel.getJobAndVacancyList(topicName, page, viewby, {
            mView?.jobAndVacancyListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Search takes a topic but no viewby, and it shares jobAndVacancyListResponse with
     * fetchJobAndVacancyList.
     */
    fun searchJobAndVacancyList(search: String, page: Int, topic: String) {
        mModel.searchJobAndVacancyList(search, page, topic, {
            mView?.jobAndVacancyListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Topics come from the shared getTopicList call and go to topicListResponse.
     */
    fun fetchTopicList() {
        mModel.getTopicList({
            mView?.topicListResponse(it)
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

    override fun onCreateView() {
        mView?.init()
    }

    /**
     * The dialog, the topic spinner, the sort spinner and the adapter are set up before
     * checkNetwork and listener.
     */
    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
        mView?.setUpTopicSpinner()
        mView?.setUpSpinnerSort()
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
