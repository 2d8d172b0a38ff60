/*
 * Presents the service list: topics, pages of services and search results, with the user's own
 * rating.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.ServiceListView

/**
 * Three requests share one view. Pages and search results both land in serviceListDataResponse,
 * while topics land in topicListDataResponse. Set-up is split between onCreateView (init) and
 * onViewCreated.
 */
class ServiceListPresenterImpl : AbstractBasePresenter<ServiceListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * All five arguments pass to the model unchanged, and this presenter checks none of them. The
     * loader is hidden after the view gets the answer or the error.
     */
    fun fetchServiceListData(status: String, topicName: String, page: Int, viewby: String, userID: Int) {
        mModel.getServiceList(status, topicName, page, viewby, userID, {
            mView?.serviceListDataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Unlike fetchServiceListData, search takes topic and userID but no status or viewby. Its
     * pages reach the same callback, so the callback alone does not say which request answered.
     */
    fun searchServiceList(search: String, page: Int, topic: String, userID: Int) {
        mModel.searchServiceList(search, page, topic, userID, {
            mView?.serviceListDataResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * The topic list takes no arguments and is not paged; its answer feeds topicListDataResponse.
     */
    fun fetchTopicListData() {
        mModel.getTopicList({
            mView?.topicListDataResponse(it)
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
     * The loading dialog, topic spinner and service adapter are all set up before checkNetwork and
     * listener run.
     */
    override fun onViewCreated() {
        mView?.setUpLoadingDialog()
        mView?.setUpTopicSpinner()
        mView?.setUpServiceListAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }
}
