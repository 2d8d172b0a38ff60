/*
 * Shows the announcements fetched for the current user, with the work split between this activity
 * as the view and NotificationAnnouncementPresenterImpl. The activity creates the presenter, binds
 * itself to it and hands it control through mPresenter.onCreate(). The presenter then calls back
 * into the view methods here, which fetch data, toggle the progress bar, fill the adapter and show
 * error toasts. The toolbar title comes from the launching intent, and the presenter is released
 * in onDestroy.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldato.portal.R
import com.zaldato.portal.adapter.AnnouncementListAdapter
import com.zaldato.portal.data.vos.AnnouncementVO
import com.zaldato.portal.mvp.presenter.NotificationAnnouncementPresenterImpl
import com.zaldato.portal.mvp.view.NotificationAnnouncementView
import com.zaldato.portal.network.response.NotificationAnnouncementResponse
import com.zaldato.portal.utils.USER_ID
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.android.synthetic.main.activity_announcement_notification.*

class AnnouncementNotificationActivity :BaseActivity(),NotificationAnnouncementView{
    private lateinit var mPresenter: NotificationAnnouncementPresenterImpl
    private lateinit var mAdapter: AnnouncementListAdapter
    private lateinit var list: ArrayList<AnnouncementVO>

    private lateinit var from:String
    private lateinit var loadingDialog: DialogPlus


    companion object{
        private const val FROM = "from"

        /**
         * Builds the launch intent. The from string becomes the toolbar title and must be
         * supplied, because init reads it with a non-null assertion.
         */
        fun newIntent(context: Context,from:String): Intent{
            val intent = Intent(context,AnnouncementNotificationActivity::class.java)
            intent.putExtra(FROM,from)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_announcement_notification)
        setUpPresenter()
        mPresenter.onCreate()
        setUpToolbar()
        setUpLoadingDialog()
    }
    private fun setUpPresenter(){
        mPresenter = NotificationAnnouncementPresenterImpl()
        mPresenter.initPresenter(this)
    }
    override fun init() {
        from = intent.getStringExtra(FROM)!!
    }

    override fun setUpAdapter() {
        mAdapter = AnnouncementListAdapter(this,getString(R.string.announcements),true)
        rv_announcement_noti.layoutManager = LinearLayoutManager(this)
        rv_announcement_noti.adapter = mAdapter
    }

    // Data is requested only when a network is active and connected. Otherwise the offline layout
    // is shown and nothing is fetched, so retrying means calling checkNetwork again.
    override fun checkNetwork() {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        if(networkInfo != null && networkInfo.isConnected){
            network_layout.visibility = View.GONE
            mPresenter.fetchData(USER_ID)
            progress_bar.visibility = View.VISIBLE
        }else{
            network_layout.visibility = View.VISIBLE

        }
    }

    private fun setUpToolbar(){
        // Reads the lateinit from field, so init must already have run, or Kotlin throws
        // UninitializedPropertyAccessException. Selecting both text views lets marquee scrolling
        // start for long titles, if the layout enables it.
        tv_toolbar_title.text = from
        tv_toolbar_title.isSelected = true
        tv_toolbar_path.isSelected = true
        Log.d("test-data","from $from")
    }
    private fun setUpLoadingDialog(){
        // Builds a centered dialog with horizontal margins of 250 and a transparent background, so
        // only the dialog_loading content shows. Back presses and outside taps cannot dismiss it.
        loadingDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250,0,250,0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    override fun listener() {
        iv_toolbar_back.setOnClickListener {
            onBackPressed() }
    }

    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress_bar.visibility = View.GONE
    }

    override fun notificationAnnouncementResponse(notificationAnnouncementResponse: NotificationAnnouncementResponse) {
        // Keeps the received list and hands it to the adapter. mAdapter must already be set up by
        // setUpAdapter before the presenter delivers a response.
        list = notificationAnnouncementResponse.announcements
        mAdapter.setData(list)
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }
}
