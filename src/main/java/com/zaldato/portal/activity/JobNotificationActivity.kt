/*
 * Lists job and vacancy notifications for USER_ID and saves each tapped item into a Realm table of
 * recent entries. onCreate creates the presenter and calls its onCreate before setUpToolbar, which
 * reads from; from is assigned only in init, so init must already have run by then. When the
 * network is connected, checkNetwork asks the presenter for data, and the reply reaches
 * notificationJobVacancyResponse, which fills the adapter. The Realm instance is opened in init,
 * used in onTapItem and closed in onDestroy.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaldato.portal.R
import com.zaldato.portal.adapter.NotificationJobAndVacancyListAdapter
import com.zaldato.portal.data.vos.JobAndVacancyVO
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.delegate.JobAndVacancyListDelegate
import com.zaldato.portal.mvp.presenter.NotificationJobVacancyPresenterImpl
import com.zaldato.portal.mvp.view.NotificationJobVacancyView
import com.zaldato.portal.network.response.NotificationJobVacancyResponse
import com.zaldato.portal.utils.USER_ID
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import io.realm.Realm
import kotlinx.android.synthetic.main.activity_announcement_notification.*

class JobNotificationActivity : BaseActivity(),JobAndVacancyListDelegate,NotificationJobVacancyView {

    companion object {
        private const val FROM = "from"

        fun newIntent(context: Context,from:String): Intent {
            val intent = Intent(context,JobNotificationActivity::class.java)
            intent.putExtra(FROM,from)
            return intent
        }

    }

    private lateinit var loadingDialog : DialogPlus
    private lateinit var realm: Realm
    private lateinit var from: String
    private lateinit var mPresenter: NotificationJobVacancyPresenterImpl
    private lateinit var mAdapter: NotificationJobAndVacancyListAdapter
    private lateinit var list: ArrayList<JobAndVacancyVO>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_announcement_notification)

        setUpPresenter()
        mPresenter.onCreate()

        // from is lateinit, so this throws unless init has already run through the presenter's
        // onCreate.
        setUpToolbar()
        setUpLoadingDialog()


    }

    private fun setUpPresenter(){
        mPresenter = NotificationJobVacancyPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // Realm must be initialised before getDefaultInstance can return an instance.
        Realm.init(this)
        realm = Realm.getDefaultInstance()
        from = intent.getStringExtra(FROM)!!
    }

    override fun setUpAdapter() {
        mAdapter = NotificationJobAndVacancyListAdapter(this,this)
        rv_announcement_noti.layoutManager = LinearLayoutManager(this)
        rv_announcement_noti.adapter = mAdapter
    }

    override fun checkNetwork() {
        val connectivityManagement = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManagement.activeNetworkInfo

        // activeNetworkInfo is null when there is no network, which is handled like a disconnected
        // state: the retry layout is shown and nothing is fetched.
        if (networkInfo != null && networkInfo.isConnected){
            network_layout.visibility = View.GONE
            // The progress bar is shown only on the connected path; hideLoading hides it again.
            mPresenter.fetchData(USER_ID)
            progress_bar.visibility = View.VISIBLE
        }else{
            network_layout.visibility = View.VISIBLE
        }
    }

    private fun setUpToolbar(){
        tv_toolbar_title.text = from
        tv_toolbar_title.isSelected = true
        tv_toolbar_path.isSelected = true
        Log.d("test-data","from $from")
    }

    private fun setUpLoadingDialog(){
        // Builds a centred, non-cancelable dialog from dialog_loading, with 250 margin on the left
        // and right and a transparent background.
        loadingDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    override fun listener() {
        iv_toolbar_back.setOnClickListener {
            onBackPressed()
        }

        // The retry button runs the same connectivity check, so a fetch is started only once a
        // connection exists.
        btn_connect.setOnClickListener {
            checkNetwork()
        }
    }

    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress_bar.visibility = View.GONE
    }

    override fun notificationJobVacancyResponse(notificationJobVacancyResponse: NotificationJobVacancyResponse) {
        // Keeps the response's job list and passes it to the adapter.
        list = notificationJobVacancyResponse.jobs
        mAdapter.setData(list)
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
    }

    // Moves the tapped item to the top of the recent entries by deleting any row with the same
    // Myanmar title and then inserting a fresh row under a new, larger id.
    override fun onTapItem(position: Int, jobAndVacancyVO: JobAndVacancyVO) {
        // Remove an existing recent entry with the same title before re-adding it
        val check = realm.where(RecentRealm::class.java).findAll().where().equalTo("mmTitle",jobAndVacancyVO.mynamrTitle).findFirst()

        if (check != null){
            // A transaction is started only when none is open, and it is committed right after the
            // delete.
            if (!realm.isInTransaction)
                realm.beginTransaction()
            check.deleteFromRealm()
            realm.commitTransaction()
        }

        // Next primary key: highest stored id plus one, or 1 when empty
        var id = realm.where(RecentRealm::class.java).max("id")
        // max returns null for an empty table; otherwise the stored ids 1, 2 and 5 give a new id
        // of 6, which keeps the primary key unique.
        if (id == null)
            id = 1
        else
            id = id.toInt() + 1

        Log.d("test_data","id = $id")

        realm.executeTransaction {
            // The row is created with id as its primary key, and type is set to a fixed label for
            // this screen.
            val recent = it.createObject(RecentRealm::class.java,id)
            recent.type = "Jobs & Vacancies"
            recent.engTitle = jobAndVacancyVO.engTitle
            recent.mmTitle = jobAndVacancyVO.mynamrTitle

            recent.engDepartmentName = jobAndVacancyVO.engDepartmentTitle
            recent.mmDepartmentName = jobAndVacancyVO.myanmarDepartmentTitle

            // Both image fields get the same imageUrl.
            recent.engImage = jobAndVacancyVO.imageUrl
            recent.mmImage = jobAndVacancyVO.imageUrl


        }

        Log.d("test_data","size = ${realm.where(RecentRealm::class.java).findAll().size}")

    }

    override fun onDestroy() {
        super.onDestroy()
        // The Realm instance is closed after the presenter is told about the destroy.
        mPresenter.onDestroy()
        realm.close()
    }
}
