/*
 * Presents the tender list: topics, pages of tenders and search results.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.TenderListView

/**
 * Tender pages and search results share tenderListResponse, while topics go to topicListResponse.
 * Every request hides the loader after the view is told, whichever way it ends.
 */
class TenderListPresenterImpl : AbstractBasePresenter<TenderListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * topicName, page and viewby go to the model as given.
     */
    fun fetchTenderList(topicName: String, page: Int, viewby: String) {
        mModel.getTenderList(topicName, page, viewby, {
            mView?.tenderListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Search sends topic but no viewby. Its answer reaches the same tenderListResponse as a normal
     * page, so the callback alone does not say which request it answers.
     */
    fun searchTenderList(search: String, page: Int, topic: String) {
        mModel.searchTenderList(search, page, topic, {
            mView?.tenderListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * The service list presenter uses the same getTopicList call; here its answer goes to
     * topicListResponse.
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
     * The loading dialog, topic adapter and list adapter are all set up before checkNetwork and
     * listener run.
     */
    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
        mView?.setUpTopicAdapter()
        mView?.setUpAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
