/*
 * Holds the bound view for a presenter. mView is cleared on destroy, so replies that arrive later
 * fall through the safe calls. Lifecycle calls do nothing unless a presenter overrides them.
 */
package com.zaldato.portal.mvp.presenter

abstract class AbstractBasePresenter<V> : BasePresenter<V> {

    @JvmField
    var mView: V? = null

    fun getMView(): V? = mView

    fun setMView(view: V?) {
        mView = view
    }

    override fun initPresenter(view: V) {
        mView = view
    }

    override fun onCreate() {}
    override fun onCreateView() {}
    override fun onViewCreated() {}
    override fun onStart() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onStop() {}

    override fun onDestroy() {
        mView = null
    }
}
