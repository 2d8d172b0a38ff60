/*
 * Shows one notification enquiry: its description, the reply and up to three reply attachment
 * labels, all taken from the NotificationEnquiryVO passed in through the fragment's arguments.
 * newFragment stores the VO as a Serializable, init reads it back into vo, and onViewCreated fills
 * the views from it. Tapping an attachment label opens that link through a chooser, with a MIME
 * type picked from the link text. A detail fetch for the enquiry's id goes through the presenter,
 * while the loading, detail and error callbacks leave the screen unchanged.
 */
package com.zaldato.portal.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.NotificationEnquiryVO
import com.zaldato.portal.mvp.presenter.NotificationEnquiryDetailPresenterImpl
import com.zaldato.portal.mvp.view.NotificationEnquiryDetailView
import com.zaldato.portal.network.response.NotificationEnquiryDetailResponse
import kotlinx.android.synthetic.main.fragment_notification_enquiry_detail.view.*

class NotificationEnquiryDetailFragment : BaseFragment(), NotificationEnquiryDetailView {

    private lateinit var mPresenter: NotificationEnquiryDetailPresenterImpl
    private lateinit var vo: NotificationEnquiryVO

    companion object {
        /**
         * Argument key used by both newFragment and init; both must use the same key for the VO to
         * be found.
         */
        private const val VO = "VO"

        /**
         * The only shown way to supply the arguments; init calls requireArguments(), which throws
         * when the fragment was created without them.
         */
        fun newFragment(vo: NotificationEnquiryVO): Fragment {
            val fragment = NotificationEnquiryDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable(VO, vo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_enquiry_detail, container, false)
                .apply {
                    setUpPresenter()
                    mPresenter.onCreateView()
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
        // vo is assigned only in init, so init must have run by this point or the lateinit read
        // throws.
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    private fun setUpPresenter() {
        mPresenter = NotificationEnquiryDetailPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        vo = requireArguments().getSerializable(VO) as NotificationEnquiryVO
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun checkNetwork() {
        mPresenter.fetchNotiEnquiryDetail(vo.enquiryId)
    }

    override fun detailResponse(response: NotificationEnquiryDetailResponse) {
    }

    override fun showErrorMessage(message: String) {
    }

    private fun loadData() {
        requireView().tv_enquiry_body.text = vo.enquiryDescription

        requireView().tv_reply_body.text = vo.reply

        // A label shows only when its link is non-empty, so an empty link can never be tapped.
        requireView().tv_file1.visibility = if (vo.replyFile1.isNotEmpty()) View.VISIBLE else View.GONE
        requireView().tv_file2.visibility = if (vo.replyFile2.isNotEmpty()) View.VISIBLE else View.GONE
        requireView().tv_file3.visibility = if (vo.replyFile3.isNotEmpty()) View.VISIBLE else View.GONE
    }

    // Opens the attachment in a chooser, guessing the MIME type from the link's extension
    private fun callIntent(link: String) {
        Log.d("test_data", link)
        val target = Intent(Intent.ACTION_VIEW)
        var type: String

        // The tests run in order and match anywhere in the link, so the first hit wins:
        // "notes.txt" misses every earlier test and gets text/plain, and a link with ".xlsx"
        // already matches the ".xls" test.
        type = if (link.contains(".pdf")) {
            "application/pdf"
        } else if (link.contains(".jpg") ||
                link.contains(".jpeg") ||
                link.contains(".png")) {
            "image/jpeg"
        } else if (link.contains(".ppt")) {
            "application/vnd.ms-powerpoint"
        } else if (link.contains(".xls") ||
                link.contains(".xlsx")) {
            "application/vnd.ms-excel"
        } else if (link.contains(".gif")) {
            "image/gif"
        } else if (link.contains(".txt")) {
            "text/plain"
        } else {
            "*/*"
        }

        target.setDataAndType(Uri.parse(link), type)

        val intent = Intent.createChooser(target, "Open Report")
        startActivity(intent)
    }

    override fun listener() {
        // Each label passes its own link, so a tap opens the file that loadData checked for that
        // label.
        requireView().tv_file1.setOnClickListener {
            callIntent(vo.replyFile1)
        }

        requireView().tv_file2.setOnClickListener {
            callIntent(vo.replyFile2)

        }

        requireView().tv_file3.setOnClickListener {
            callIntent(vo.replyFile3)
        }
    }
}
