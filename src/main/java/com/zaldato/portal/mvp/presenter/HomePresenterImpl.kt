/*
 * Presents the home screen: banners, latest news, announcements, exchange rates, recent items and
 * version. onResume reloads the recent items from the store.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.HomeView

/**
 * Implements HomePresenter, so every fetch is an override. Each one starts a single model request
 * and sends its result to its own HomeView callback. All of them share the same error path:
 * showErrorMessage followed by hideLoading.
 */
class HomePresenterImpl : AbstractBasePresenter<HomeView>(), HomePresenter {

    private val mModel: MyModel = MyModelImpl

    /**
     * Each fetch hides the loading indicator on its own outcome and does not wait for the other
     * home requests.
     */
    override fun fetchBannerList() {
        mModel.getBannerList({
            mView?.bannerListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * Always requests page 1 with viewby "latest", so the home screen only ever gets the first
     * page of news.
     */
    override fun fetchNewsList() {
        mModel.getNewsList(1, "latest", {
            mView?.newsListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * This is the same model call that AnnouncementListPresenterImpl.fetchData makes. For example,
     * fetchData(1, "latest") there asks for what this method asks for here, but the result lands
     * in announcementListResponse instead of dataResponse.
     */
    override fun fetchAnnouncementList() {
        mModel.getAnnouncementList(1, "latest", {
            mView?.announcementListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    override fun fetchExchangeRateList() {
        mModel.getExchangeRate({
            mView?.exchangeRateResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * The recent items come from the model's getRecentList and are delivered to
     * recentListResponse.
     */
    override fun fetchRecentList() {
        mModel.getRecentList({
            mView?.recentListResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    /**
     * The version result goes to versionResponse. The main screen presenter makes the same call.
     */
    override fun fetchVersion() {
        mModel.version({
            mView?.versionResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    override fun showLoading() {
        mView?.showLoading()
    }

    override fun checkNetwork() {
        mView?.checkNetwork()
    }

    override fun onCreateView() {
        mView?.init()
    }

    /**
     * The icon and the dialog come first, then the four adapters, and only then the network check
     * and the listeners.
     */
    override fun onViewCreated() {
        mView?.loadImageIcon()
        mView?.setUpLoadingDialog()
        mView?.setUpBannerListAdapter()
        mView?.setUpNewsListAdapter()
        mView?.setUpAnnouncementListAdapter()
        mView?.setUpRecentListAdapter()
        mView?.checkNetwork()
        mView?.listener()
    }

    /**
     * The recent-list adapter is set up again on every resume, in addition to the set-up in
     * onViewCreated.
     */
    override fun onResume() {
        mView?.setUpRecentListAdapter()
    }
}
