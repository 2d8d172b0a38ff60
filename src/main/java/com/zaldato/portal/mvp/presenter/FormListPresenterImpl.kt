/*
 * Presents the form list: topics, pages of forms and search results.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.FormListView

/**
 * Drives a FormListView with topics for its spinner and forms, which come either by topic and page
 * or by search.
 */
class FormListPresenterImpl : AbstractBasePresenter<FormListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * The request goes by topic name and page, and the result goes to formListResponse.
     */
    fun fetchFormListData(topicName: String, page: Int) {
        mModel.getFormList(topicName, page, {
            mView?.formListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Search adds a topic and delivers its results to the same formListResponse as
     * fetchFormListData, so the view sees one stream of lists.
     */
    fun searchFormList(search: String, page: Int, topic: String) {
        mModel.searchFormList(search, page, topic, {
            mView?.formListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Topics come from the shared getTopicList call and reach topicListResponse.
     */
    fun fetchTopicListData() {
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
     * The dialog, the topic spinner and the form adapter are set up before checkNetwork and
     * listener.
     */
    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
        mView?.setUpTopicSpinner()
        mView?.setUpFormListAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
