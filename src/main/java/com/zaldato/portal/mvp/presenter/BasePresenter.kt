/*
 * What every presenter offers its screen: binding the view, and the screen's lifecycle calls,
 * which the screen forwards so the presenter can run the view's set-up in order.
 */
package com.zaldato.portal.mvp.presenter

interface BasePresenter<V> {
    fun initPresenter(view: V)
    fun onCreate()
    fun onCreateView()
    fun onViewCreated()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
