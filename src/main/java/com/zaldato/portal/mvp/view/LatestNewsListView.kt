/*
 * The latest news list screen: its set-up steps.
 */
package com.zaldato.portal.mvp.view

interface LatestNewsListView {
    fun init()
    fun setUpLatestNewsListAdapter()
    fun listener()
    fun showErrorMessage(message: String)
}
