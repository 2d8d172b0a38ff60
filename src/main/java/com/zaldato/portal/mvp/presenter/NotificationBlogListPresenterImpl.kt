/*
 * Presents the blog notifications for a user; each resume loads them again.
 */
package com.zaldato.portal.mvp.presenter

import com.zaldato.portal.data.models.MyModel
import com.zaldato.portal.data.models.MyModelImpl
import com.zaldato.portal.mvp.view.NotificationBlogListView

/**
 * init runs in onCreateView and the adapter and listeners in onViewCreated. checkNetwork is called
 * only from onResume, so it repeats on every resume rather than running once at set-up.
 */
class NotificationBlogListPresenterImpl : AbstractBasePresenter<NotificationBlogListView>() {

    private val mModel: MyModel = MyModelImpl

    /**
     * Results go to notificationBlogResponse and failures to showErrorMessage; both paths hide the
     * loader last.
     */
    fun fetchData(userID: Int) {
        mModel.getNotificationBlogList(userID, {
            mView?.notificationBlogResponse(it)
            mView?.hideLoading()
        }, {
            mView?.showErrorMessage(it)
            mView?.hideLoading()
        })
    }

    override fun onCreateView() {
        mView?.init()
    }

    override fun onViewCreated() {
        mView?.setUpAdapter()
        mView?.listener()
    }

    override fun onResume() {
        mView?.checkNetwork()
    }
}
