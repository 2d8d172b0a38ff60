/*
 * Presents the document list: topics, pages of documents and search results.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.DocumentListView

/**
 * Drives a DocumentListView with two kinds of data: topics for its spinner, and documents, which
 * come either by topic and page or by search.
 */
class DocumentListPresenterImpl : AbstractBasePresenter<DocumentListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * Documents are requested by topic name and page, and the result goes to documentListResponse.
     */
    fun fetchDocumentList(topicName: String, page: Int) {
        mModel.getDocumentList(topicName, page, {
            mView?.documentListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Search also narrows by topic and delivers its results to the same documentListResponse as
     * fetchDocumentList.
     */
    fun searchDocumentList(search: String, page: Int, topic: String) {
        mModel.searchDocumentList(search, page, topic, {
            mView?.documentListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Topics come from the model's getTopicList, the same call the form and job lists use, and go
     * to topicListResponse.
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
     * The dialog, the topic spinner and the document adapter are set up before checkNetwork and
     * listener.
     */
    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
        mView?.setUpTopicSpinner()
        mView?.setUpDocumentListAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
