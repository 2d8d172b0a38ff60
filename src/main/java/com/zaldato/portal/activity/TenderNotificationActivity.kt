/*
 * Shows tender notifications fetched through a presenter and saves each tapped tender as the
 * newest entry in a local Realm table of recent items. onCreate creates the presenter before
 * calling its onCreate. setUpToolbar then reads the from value, which only init assigns, so init
 * must already have run. When the device is online, checkNetwork asks the presenter for data, and
 * tenderNotificationResponse passes the tenders to the adapter. onTapItem writes to the Realm
 * opened in init, and onDestroy closes it.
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
import com.zaldato.portal.adapter.NotificationTenderListAdapter
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.data.vos.TenderVO
import com.zaldato.portal.delegate.TenderListDelegate
import com.zaldato.portal.mvp.presenter.TenderNotificationPresenterImpl
import com.zaldato.portal.mvp.view.TenderNotificationView
import com.zaldato.portal.network.response.NotificationTenderListResponse
import com.zaldato.portal.utils.USER_ID
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import io.realm.Realm
import io.realm.RealmResults
import kotlinx.android.synthetic.main.activity_announcement_notification.*

class TenderNotificationActivity : BaseActivity(), TenderNotificationView, TenderListDelegate {
    // Opened in init and closed in onDestroy, so Realm reads and writes are valid only between
    // those calls.
    private lateinit var realm: Realm
    private lateinit var mPresenter: TenderNotificationPresenterImpl
    // The toolbar title, taken from the FROM intent extra.
    private lateinit var from: String
    private lateinit var list: ArrayList<TenderVO>
    private lateinit var mAdapter: NotificationTenderListAdapter
    private lateinit var loadingDialog: DialogPlus

    /**
     * Override Methods
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_announcement_notification)

        setUpPresenter()
        // mPresenter is lateinit, so this call must come after setUpPresenter.
        mPresenter.onCreate()

        setUpToolbar()
        setUpLoadingDialog()
    }

    private fun setUpPresenter() {
        mPresenter = TenderNotificationPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        Realm.init(this)
        realm = Realm.getDefaultInstance()
        // getStringExtra gives null when the extra is missing, and the cast then throws, so the
        // intent has to come from newIntent.
        from = intent.getStringExtra(FROM) as String
    }

    override fun setUpAdapter() {
        mAdapter = NotificationTenderListAdapter(this, this)
        rv_announcement_noti.layoutManager = LinearLayoutManager(this)
        rv_announcement_noti.adapter = mAdapter
    }

    override fun checkNetwork() {
        val connectivityManager = getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // The offline layout is hidden and data is requested only when the active network reports
        // connected; otherwise the layout stays shown until btn_connect runs this check again.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            network_layout.visibility = View.GONE

            //get data here
            mPresenter.fetchData(USER_ID)
            // The progress bar is shown here, and hideLoading hides it.
            progress_bar.visibility = View.VISIBLE
        } else {
            network_layout.visibility = View.VISIBLE
        }
    }

    private fun setUpToolbar() {
        tv_toolbar_title.text = from
        tv_toolbar_title.isSelected = true
        tv_toolbar_path.isSelected = true
        Log.d("test-data", "from $from")
    }

    private fun setUpLoadingDialog() {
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

    override fun tenderNotificationResponse(tenderNotificationTenderListResponse: NotificationTenderListResponse) {
        // Each response replaces the whole list rather than appending to it.
        list = tenderNotificationTenderListResponse.tenders
        mAdapter.setData(list)
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Tender List Delegate
     */

    override fun onTapItem(position: Int, tenderVO: TenderVO) {
        // Looks up an existing recent entry with the same Myanmar title, so tapping the tender
        // again moves it to the newest id instead of adding a duplicate.
        var obj = realm.where(RecentRealm::class.java)
            .findAll()
            .where()
            .equalTo("mmTitle", tenderVO.mynamrTitle)
            .findFirst()

        if (obj != null) {
            // A transaction is begun only if none is open, but the commit below always runs.
            if (!realm.isInTransaction) {
                realm.beginTransaction()
            }
            obj.deleteFromRealm()
            realm.commitTransaction()
        }

        // The new id is the highest stored id plus one, or 1 if the table is empty. For example,
        // with ids 1 to 5, tapping the tender stored as 5 deletes it first, so the max becomes 4
        // and id 5 is reused.
        var id = realm.where(RecentRealm::class.java).max("id")
        id = if (id == null) 1 else id.toInt() + 1
        Log.d("test_data", "id = $id")

        // executeTransaction commits the new object, or cancels the transaction if the block
        // throws.
        realm.executeTransaction {
            val recentRealm: RecentRealm = it.createObject(RecentRealm::class.java, id)
            recentRealm.type = "Tenders"
            recentRealm.engTitle = tenderVO.engTitle
            recentRealm.mmTitle = tenderVO.mynamrTitle
            recentRealm.engDepartmentName = tenderVO.engDepartmentTitle
            recentRealm.mmDepartmentName = tenderVO.myanmarDepartmentTitle
            recentRealm.engImage = tenderVO.imageUrl
            // Both language variants get the same image URL.
            recentRealm.mmImage = tenderVO.imageUrl
        }
        val realmResults: RealmResults<RecentRealm> = realm.where(RecentRealm::class.java).findAll()
        Log.d("test_data", "size = ${realmResults.size}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is shut down before the Realm is closed.
        mPresenter.onDestroy()
        realm.close()
    }

    companion object {

        private const val FROM = "from"
        private const val LIST = "list"

        /**
         * The only builder shown that sets the FROM extra, which init needs.
         */
        fun newIntent(context: Context, from: String): Intent {
            val intent = Intent(context, TenderNotificationActivity::class.java)
            intent.putExtra(FROM, from)
            return intent
        }

    }
}
