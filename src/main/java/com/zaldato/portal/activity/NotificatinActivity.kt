package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import com.zaldato.portal.R
import com.zaldato.portal.adapter.NotificationListAdapter
import com.zaldato.portal.data.vos.AnnouncementVO
import com.zaldato.portal.data.vos.JobAndVacancyVO
import com.zaldato.portal.data.vos.MessageVO
import com.zaldato.portal.data.vos.NotificaitionListItemVO
import com.zaldato.portal.data.vos.TenderVO
import com.zaldato.portal.mvp.presenter.NotificationListPresenterImpl
import com.zaldato.portal.mvp.view.NotificationView
import com.zaldato.portal.network.response.NotiCountResponse
import com.zaldato.portal.network.response.NotificationResponse
import com.zaldato.portal.utils.isGuest
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.android.synthetic.main.activity_notificatin.*

class NotificatinActivity : BaseActivity(), NotificationView {


    companion object {

        private const val FROM = "from"
        private const val NOTIFICATION_RESPONSE = "notification_response"
        fun newIntent(context: Context, from: String, notificationResponse: NotiCountResponse): Intent {
            val intent = Intent(context, NotificatinActivity::class.java)
            intent.putExtra(FROM, from)
            intent.putExtra(NOTIFICATION_RESPONSE, notificationResponse)
            return intent
        }
    }


    private lateinit var loadingDialog: DialogPlus
    private lateinit var from: String
    private lateinit var notificationResponse: NotiCountResponse
    private lateinit var mPresenter: NotificationListPresenterImpl
    private lateinit var list: ArrayList<NotificaitionListItemVO>
    private lateinit var adapter: NotificationListAdapter
    private lateinit var tenderList: ArrayList<TenderVO>
    private lateinit var announcementList: ArrayList<AnnouncementVO>
    private lateinit var JobList: ArrayList<JobAndVacancyVO>
    private val commentList = arrayListOf<MessageVO>()
    private var tenderCount = 0
    private var job_vacancy_Count = 0
    private var announcementCount = 0

    // init must run before setupToolbar and loadData, since both read lateinit fields that init
    // sets; reading them earlier throws UninitializedPropertyAccessException.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notificatin)
        setUpPresenter()
        mPresenter.onCreate()
        init()
        setupToolbar()
        loadData(notificationResponse)
        listener()
        Log.d("test_data","announce count in manin $announcementCount")
    }

    override fun init() {
        // Both casts throw if the extra is absent, so this activity must be started through
        // newIntent, which always sets both keys.
        from = intent.getStringExtra(FROM) as String
        notificationResponse = intent.getSerializableExtra(NOTIFICATION_RESPONSE) as NotiCountResponse
        list = arrayListOf()
        announcementList = arrayListOf()
        tenderList = arrayListOf()
        JobList = arrayListOf()
    }

    override fun setUpLoadingDialog() {
        loadingDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    override fun setUpAdapter() {

        // Counts are read when this runs, so rows show whatever loadData has stored by then (0
        // before it). Rows are appended, so a second call duplicates all four.
        list.add(
            NotificaitionListItemVO(
                getString(R.string.tenders),
                R.drawable.tender,
                tenderCount
            )
        )
        list.add(
            NotificaitionListItemVO(
                getString(R.string.jobs_and_vacancies),
                R.drawable.job_vacancy,
                job_vacancy_Count
            )
        )
        list.add(
            NotificaitionListItemVO(
                getString(R.string.announcement),
                R.drawable.announcement,
                announcementCount
            )
        )
        // The events row always shows 0; its click handler ignores counts.
        list.add(
            NotificaitionListItemVO(
                getString(R.string.upcoming_events),
                R.drawable.event,
                0
            )
        )

        adapter =
            NotificationListAdapter(this, list)
        lv_notification.adapter = adapter
    }



    override fun checkNetwork() {
        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null activeNetworkInfo counts as disconnected.
        val isConnected: Boolean = activeNetwork?.isConnected == true

        // This only hides the banner; when offline its visibility is left as it was.
        if (isConnected) {
            network_layout.visibility = View.GONE
        }

    }


    private fun setupToolbar() {
        tv_toolbar_title.text = from
        // A TextView only scrolls a marquee ellipsis while it is selected.
        tv_toolbar_title.isSelected = true
        Log.d("test-data", "from $from")
    }

    // Tender, job and announcement counts are Ints, while comment and blog counts are Strings
    // compared with "0".
    private fun loadData(notificationResponse: NotiCountResponse) {
        tenderCount = notificationResponse.tenderCount
        job_vacancy_Count = notificationResponse.jobCount
        announcementCount = notificationResponse.announcementCount
        tv_tender_number.text = notificationResponse.tenderCount.toString()
        tv_announcement_number.text = notificationResponse.announcementCount.toString()
        tv_job_number.text = notificationResponse.jobCount.toString()
        tv_comment_number.text = notificationResponse.commentCount.toString()
        tv_blog_number.text = notificationResponse.blogCount.toString()
        // The enquiry badge gets its text but no visibility change here.
        tv_enquiry_number.text = notificationResponse.enquiryCount.toString()



        // The three Int badges are only ever made visible here, never hidden, so a zero count
        // keeps the layout's own visibility.
        if (notificationResponse.announcementCount != 0)
            tv_announcement_number.visibility = View.VISIBLE

        if (notificationResponse.tenderCount != 0)
            tv_tender_number.visibility = View.VISIBLE

        if (notificationResponse.jobCount != 0)
            tv_job_number.visibility = View.VISIBLE

        if (notificationResponse.commentCount ==  "0")
            tv_comment_number.visibility = View.GONE
        else
            tv_comment_number.visibility = View.VISIBLE

        if(notificationResponse.blogCount=="0")
            tv_blog_number.visibility = View.GONE
        else
            tv_blog_number.visibility = View.VISIBLE

        // Guests cannot see comments, blogs or enquiries
        if(isGuest())
        {
            tv_comment_number.visibility = View.GONE
            tv_comment.visibility = View.GONE
            view_comment.visibility = View.GONE
            iv_comment.visibility = View.GONE
            cl_blog.visibility = View.GONE
            view_blog.visibility = View.GONE
            cl_enquiry.visibility = View.GONE
            view_enquiry.visibility = View.GONE
        }


    }

    override fun listener() {

        iv_toolbar_back.setOnClickListener {
            onBackPressed()
        }

        btn_connect.setOnClickListener {
            mPresenter.checkNetwork()
        }

        // A row with a zero count does nothing when tapped; the comment, blog and enquiry rows
        // below open regardless of their counts.
        cl_tender.setOnClickListener {
            if (tenderCount != 0) {
                startActivity(
                    TenderNotificationActivity.newIntent(
                        this,
                        tv_tender.text.toString()
                    )
                )
            }

        }

        cl_job.setOnClickListener {
            if(job_vacancy_Count != 0)
            startActivity(JobNotificationActivity.newIntent(this, tv_job.text.toString()))
        }

        cl_announcement.setOnClickListener {
            if(announcementCount != 0)
                startActivity(
                    AnnouncementNotificationActivity.newIntent(
                        this,
                        tv_announcement.text.toString()
                    )
                )
        }

        cl_event.setOnClickListener {
            startActivity(
                CoronavirusDiseaseActivity.newIntent(
                    this,
                    "",
                    getString(R.string.upcoming_events),
                    "https://myanmar.gov.mm/upcoming-events"
                )
            )
        }
        cl_comment.setOnClickListener {

            startActivity(ListActivity.newIntent(this,tv_comment.text.toString(),"noti_comment","","noti"))
        }

        cl_blog.setOnClickListener {

            startActivity(ListActivity.newIntent(this,tv_blog.text.toString(),"noti_blog","","noti"))
        }

        cl_enquiry.setOnClickListener {

            startActivity(ListActivity.newIntent(this,tv_enquiry.text.toString(),"noti_enquiry","","noti"))
        }


    }

    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // setUpLoadingDialog must have run before this, because dismissing an uninitialised
        // lateinit dialog throws. showLoading never shows this dialog, only the progress bar.
        loadingDialog.dismiss()
        progress_bar.visibility = View.GONE
    }

    private fun setUpPresenter() {
        mPresenter = NotificationListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    // This response is only logged; the counts on screen come from the intent extra alone.
    override fun notificationListResponse(notificationResponse: NotificationResponse) {

        Log.d("test_data", "notification tender ${notificationResponse.tenderCount}")
        Log.d("test_data", "notification job ${notificationResponse.jobCount}")
        Log.d("test_data", "notification announcement ${notificationResponse.announcementCount}")

    }


    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = $message")
        tv_error_message.text = message
    }




}
