/*
 * Shows a list of comments for one item and lets a logged-in user post, like, unlike, edit and
 * delete comments, or open their replies. Intent extras seed messageList, which is copied into
 * voList, the list the adapter shows and that every later change mutates. Taps go to
 * CommentListPresenterImpl, and its results come back through the CommentListView callbacks. Those
 * callbacks patch voList at a position saved in a shared top-level variable before the request was
 * sent. After each successful post, like, unlike, edit or delete, the callback sets IS_CALL and
 * ACTION_COMMENT and publishes voList as COMMENT_VO_LIST, while onResume applies updates signalled
 * through ACTION_REPLY, ACTION_LIKE_UNLIKE_COMMENT and MESSAGE_VO.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaldato.portal.R
import com.zaldato.portal.adapter.CommentListAdapter
import com.zaldato.portal.data.vos.MessageVO
import com.zaldato.portal.delegate.CommentListDelegate
import com.zaldato.portal.mvp.presenter.CommentListPresenterImpl
import com.zaldato.portal.mvp.view.CommentListView
import com.zaldato.portal.network.request.CommentActionRequest
import com.zaldato.portal.network.request.EditCommentRequest
import com.zaldato.portal.network.request.LikeRequest
import com.zaldato.portal.network.request.UnlikeRequest
import com.zaldato.portal.network.response.CommentActionResponse
import com.zaldato.portal.network.response.DeleteCommentResponse
import com.zaldato.portal.network.response.EditCommentResponse
import com.zaldato.portal.network.response.LikeResponse
import com.zaldato.portal.network.response.NotificationCommentDetailResponse
import com.zaldato.portal.network.response.UnlikeResponse
import com.zaldato.portal.utils.*
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.android.synthetic.main.activity_comment_list.*

import java.io.Serializable

class CommentListActivity : BaseActivity(), CommentListDelegate, CommentListView {

    /**
     * The displayed list, created in setUpAdapter; any callback reaching it before then throws,
     * because the property is lateinit.
     */
    private lateinit var voList: MutableList<MessageVO>

    private lateinit var mAdapter: CommentListAdapter
    private lateinit var mPresenter: CommentListPresenterImpl

    /**
     * Comments passed in the intent. New posts are appended here as well as to voList, but edits
     * and deletions touch only voList.
     */
    private lateinit var messageList: ArrayList<MessageVO>
    private var classPK = ""
    /**
     * Text captured when the edit dialog is submitted, kept because the dialog is already
     * dismissed when editCommentResponse writes it into the item.
     */
    private var editComment = ""
    private lateinit var loadingDialog: DialogPlus

    /**
     * The value "noti" switches init into single-comment notification mode.
     */
    private var from = ""

    companion object {
        private const val MESSAGELIST = "MessageList"
        private const val CLASS_PK = "class_pk"
        private const val FROM = "from"
        private const val MESSAGE_ID = "message_id"
        private const val NOTI_ID = "noti_id"

        /**
         * Builds the intent for the normal list; class_pk and from must both be set, because init
         * casts them to non-null String.
         */
        fun newIntent(context: Context, messageList: ArrayList<MessageVO>, class_pk: String, from: String) : Intent {
            return Intent(context, CommentListActivity::class.java).apply {
                putExtra(MESSAGELIST, messageList as Serializable)
                putExtra(CLASS_PK, class_pk)
                putExtra(FROM, from)
            }
        }

        /**
         * Notification variant that also carries the message and notification IDs, which init
         * reads with 0 as the default when absent.
         */
        fun newIntent(context: Context, messageList: ArrayList<MessageVO>, class_pk: String, from: String, messageID: Int, notiID: Int) : Intent {
            return Intent(context, CommentListActivity::class.java).apply {
                putExtra(MESSAGELIST, messageList as Serializable)
                putExtra(CLASS_PK, class_pk)
                putExtra(FROM, from)
                putExtra(MESSAGE_ID, messageID)
                putExtra(NOTI_ID, notiID)
            }
        }
    }

    /**
     * setUpPresenter must come before mPresenter.onCreate, since mPresenter is lateinit and only
     * assigned there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_list)
        setUpPresenter()
        mPresenter.onCreate()
    }

    /**
     * Applies changes flagged while another screen was on top. For a reply, the item at
     * REPLY_POSITION is rebuilt with every field copied except replyList, which comes from
     * MESSAGE_VO. The flag is then cleared so the rebuild happens once.
     */
    override fun onResume() {
        super.onResume()
        if (ACTION_REPLY) {
            Log.d("test_data", "position = ${REPLY_POSITION}")
            Log.d("test_data", "size = ${MESSAGE_VO!!.replyList.size}")
            voList.set(REPLY_POSITION, MessageVO
                (voList.get(REPLY_POSITION).checklike,
                voList.get(REPLY_POSITION).dislikecount,
                voList.get(REPLY_POSITION).likecount,
                voList.get(REPLY_POSITION).messageid,
                voList.get(REPLY_POSITION).userid,
                voList.get(REPLY_POSITION).statusbyusername,
                voList.get(REPLY_POSITION).subject,
                voList.get(REPLY_POSITION).body,
                voList.get(REPLY_POSITION).username,
                voList.get(REPLY_POSITION).createdate,
                voList.get(REPLY_POSITION).classpk,
                MESSAGE_VO!!.replyList,
                voList.get(REPLY_POSITION).editPermission))
            mAdapter.setData(voList)
            ACTION_REPLY = false
        }
        // A like or unlike on the comment at COMMENT_POSITION is copied over field by field, and
        // the list is republished as COMMENT_VO_LIST.
        if (ACTION_LIKE_UNLIKE_COMMENT) {
            voList.get(COMMENT_POSITION).checklike = MESSAGE_VO!!.checklike
            voList.get(COMMENT_POSITION).likecount = MESSAGE_VO!!.likecount
            voList.get(COMMENT_POSITION).dislikecount = MESSAGE_VO!!.dislikecount
            mAdapter.setData(voList)
            COMMENT_VO_LIST = voList as ArrayList<MessageVO>
            ACTION_LIKE_UNLIKE_COMMENT = false
        }
    }

    private fun setUpPresenter() {
        mPresenter = CommentListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    /**
     * Reads the launch extras, and must run before setUpAdapter, which copies messageList. A
     * missing CLASS_PK or FROM extra makes the String cast throw. In notification mode the input
     * bar cl_comment is hidden, and the single comment is fetched; it arrives in
     * notificationCommentResponse, which appends it after the intent's messages.
     */
    override fun init() {
        messageList = intent.getSerializableExtra(MESSAGELIST) as ArrayList<MessageVO>
        classPK = intent.getStringExtra(CLASS_PK) as String
        from = intent.getStringExtra(FROM) as String
        if (from == "noti") {
            cl_comment.visibility = View.GONE
            val notiID = intent.getIntExtra(NOTI_ID, 0)
            val messageID = intent.getIntExtra(MESSAGE_ID, 0)
            mPresenter.fetchNotificationComment(messageID, notiID)
        } else {
            cl_comment.visibility = View.VISIBLE
        }
    }

    /**
     * voList is a fresh ArrayList, so adding or removing entries does not change messageList. The
     * MessageVO objects themselves are shared, so in-place field changes show in both lists.
     */
    override fun setUpAdapter() {
        mAdapter = CommentListAdapter(this, this)
        rv_comment_list.layoutManager = LinearLayoutManager(this)
        rv_comment_list.adapter = mAdapter
        voList = ArrayList()
        voList.addAll(messageList)
        mAdapter.setData(voList)
    }

    /**
     * Non-cancelable overlay shown by showLoadingDialog and by the edit and delete actions in
     * onTapMore; the back key cannot close it.
     */
    override fun setUpLoadingDialog() {
        loadingDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    override fun listener() {
        iv_close.setOnClickListener { onBackPressed() }
        // Guests get the login prompt instead, and an empty field sends nothing. The button stays
        // disabled until commentActionResponse or showErrorMessage re-enables it, which blocks a
        // second send of the same text.
        iv_send.setOnClickListener {
            if (!isGuest()) {
                if (et_comment.length() > 0) {
                    mPresenter.comment(CommentActionRequest(USER_ID.toString(), USER_NAME, classPK, et_comment.text.toString()))
                    iv_send.isEnabled = false
                }
            } else {
                callDialog()
            }
        }
    }

    /**
     * Reuses the logout_dialog layout as a login prompt by overwriting its title, message and
     * button text; the exit button opens LoginActivity.
     */
    private fun callDialog() {
        val logoutDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.logout_dialog))
            .setGravity(Gravity.CENTER)
            .setMargin(0, 0, 0, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
        val tvTitle = logoutDialog.findViewById(R.id.tv_title) as TextView
        val tvMessage = logoutDialog.findViewById(R.id.tv_message) as TextView
        val btnExit = logoutDialog.findViewById(R.id.btn_exit) as TextView
        val tvCancel = logoutDialog.findViewById(R.id.tv_cancel) as TextView
        tvTitle.text = getString(R.string.wraning)
        tvMessage.text = getString(R.string.please_you_need_to_login_first)
        btnExit.text = getString(R.string.go_to_login)
        tvCancel.setOnClickListener { logoutDialog.dismiss() }
        btnExit.setOnClickListener {
            logoutDialog.dismiss()
            startActivity(LoginActivity.newIntent(this))
        }
        logoutDialog.show()
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
        Log.d("test_err", "showDialog")
    }

    override fun hideLoadingDialog() {
        Log.d("test_err", "hideDialog")
        loadingDialog.dismiss()
    }

    /**
     * The send button is re-enabled whatever the status. On status "1" a local MessageVO is built
     * from the field text, with checklike "0.0", zero counts, no replies and edit permission
     * "Yes". It must be built before the field is cleared below.
     */
    override fun commentActionResponse(response: CommentActionResponse) {
        Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
        iv_send.isEnabled = true
        if (response.status.equals("1")) {
            hideLoadingDialog()
            ACTION_COMMENT = true
            IS_CALL = true
            val vo = MessageVO("0.0", 0, 0, response.messageId, USER_ID.toLong(), USER_NAME, "", et_comment.text.toString(), USER_NAME, response.time, "", ArrayList(), "Yes")
            voList.add(vo)
            COMMENT_VO_LIST = voList as ArrayList<MessageVO>
            et_comment.setText("")
            messageList.add(vo)
            mAdapter.setData(voList)
            rv_comment_list.smoothScrollToPosition(messageList.size)
        }
    }

    /**
     * LIKE_UNLIKE_POSITION was set in onTapLike just before the request. A checkedLike of "1" maps
     * to checklike "1.0" and anything else to "0.0". The counts are replaced by the server totals.
     */
    override fun likeResponse(likeResponse: LikeResponse) {
        Toast.makeText(this, likeResponse.message, Toast.LENGTH_SHORT).show()
        if (likeResponse.status.equals("1")) {
            ACTION_COMMENT = true
            IS_CALL = true
            voList.get(LIKE_UNLIKE_POSITION).checklike = if (likeResponse.checkedLike.equals("1")) "1.0" else "0.0"
            voList.get(LIKE_UNLIKE_POSITION).likecount = likeResponse.totallikeCount.toInt()
            voList.get(LIKE_UNLIKE_POSITION).dislikecount = likeResponse.totaldislikeCount.toInt()
            COMMENT_VO_LIST = voList as ArrayList<MessageVO>
        }
    }

    /**
     * Mirrors likeResponse, except that checkedLike "1" maps to "2.0". An item therefore ends at
     * "1.0" after a confirmed like, "2.0" after a confirmed unlike, or "0.0" otherwise.
     */
    override fun unlikeResponse(unlikeResponse: UnlikeResponse) {
        Toast.makeText(this, unlikeResponse.message, Toast.LENGTH_SHORT).show()
        if (unlikeResponse.status.equals("1")) {
            IS_CALL = true
            ACTION_COMMENT = true
            voList.get(LIKE_UNLIKE_POSITION).checklike = if (unlikeResponse.checkedLike.equals("1")) "2.0" else "0.0"
            voList.get(LIKE_UNLIKE_POSITION).likecount = unlikeResponse.totallikeCount.toInt()
            voList.get(LIKE_UNLIKE_POSITION).dislikecount = unlikeResponse.totaldislikeCount.toInt()
            COMMENT_VO_LIST = voList as ArrayList<MessageVO>
        }
    }

    /**
     * Replaces the item at MORE_POSITION with a copy that holds the saved editComment body, the
     * server's time as createdate and edit permission "Yes"; all other fields carry over.
     */
    override fun editCommentResponse(editCommentResponse: EditCommentResponse) {
        Toast.makeText(this, editCommentResponse.message, Toast.LENGTH_SHORT).show()
        if (editCommentResponse.status.equals("1")) {
            hideLoadingDialog()
            IS_CALL = true
            ACTION_COMMENT = true
            voList.set(MORE_POSITION,
                MessageVO(
                    voList.get(MORE_POSITION).checklike,
                    voList.get(MORE_POSITION).dislikecount,
                    voList.get(MORE_POSITION).likecount,
                    voList.get(MORE_POSITION).messageid,
                    voList.get(MORE_POSITION).userid,
                    voList.get(MORE_POSITION).statusbyusername,
                    voList.get(MORE_POSITION).subject,
                    editComment,
                    voList.get(MORE_POSITION).username,
                    editCommentResponse.time,
                    voList.get(MORE_POSITION).classpk,
                    voList.get(MORE_POSITION).replyList,
                    "Yes"))
            mAdapter.setData(voList)
            mAdapter.notifyDataSetChanged()
            COMMENT_VO_LIST = voList as ArrayList<MessageVO>
        }
    }

    /**
     * Removes the item at MORE_POSITION, so every later item shifts down by one. For example,
     * deleting index 2 of 5 moves the old index 3 to index 2.
     */
    override fun deleteCommentResponse(deleteCommentResponse: DeleteCommentResponse) {
        Toast.makeText(this, deleteCommentResponse.message, Toast.LENGTH_SHORT).show()
        if (deleteCommentResponse.status.equals("1")) {
            Log.d("test_err", "voSize before = ${voList.size}")
            IS_CALL = true
            ACTION_COMMENT = true
            voList.removeAt(MORE_POSITION)
            Log.d("test_err", "voSize = ${voList.size}")
            Log.d("test_err", "more Position = ${MORE_POSITION}")
            mAdapter.setData(voList)
            mAdapter.notifyDataSetChanged()
            COMMENT_VO_LIST = voList as ArrayList<MessageVO>
        }
    }

    /**
     * Converts the payload's messageid, userid and classpk to the types MessageVO expects, and
     * leaves subject empty.
     */
    override fun notificationCommentResponse(notificationCommentDetailResponse: NotificationCommentDetailResponse) {
        val vo = MessageVO(
            notificationCommentDetailResponse.comment.checklike,
            notificationCommentDetailResponse.comment.dislikecount,
            notificationCommentDetailResponse.comment.likecount,
            notificationCommentDetailResponse.comment.messageid.toLong(),
            notificationCommentDetailResponse.comment.userid.toLong(),
            notificationCommentDetailResponse.comment.statusbyusername,
            "",
            notificationCommentDetailResponse.comment.body,
            notificationCommentDetailResponse.comment.username,
            notificationCommentDetailResponse.comment.createdate,
            notificationCommentDetailResponse.comment.classpk.toString(),
            notificationCommentDetailResponse.comment.replyList,
            notificationCommentDetailResponse.comment.editPermission)
        voList.add(vo)
        mAdapter.setData(voList)
    }

    /**
     * Dismisses the overlay and re-enables sending, so a failed request leaves the screen usable.
     */
    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        hideLoadingDialog()
        iv_send.isEnabled = true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
    }

    /**
     * Guests are ignored here without a prompt. The position is stored in a shared variable
     * because likeResponse only receives the server reply.
     */
    override fun onTapLike(position: Int, messageVO: MessageVO) {
        if (!isGuest()) {
            LIKE_UNLIKE_POSITION = position
            mPresenter.like(LikeRequest(USER_ID.toString(), USER_NAME, messageVO.messageid.toString(), "0", messageVO.userid.toString()))
        }
    }

    override fun onTapUnlike(position: Int, messageVO: MessageVO) {
        if (!isGuest()) {
            LIKE_UNLIKE_POSITION = position
            mPresenter.unlike(UnlikeRequest(USER_ID.toString(), USER_NAME, messageVO.messageid.toString(), "0", messageVO.userid.toString()))
        }
    }

    /**
     * The tapped index goes into MORE_POSITION, which editCommentResponse and
     * deleteCommentResponse read later. Tapping edit swaps the menu rows for an input field and a
     * submit button. Submit and delete both send their request, show the loading overlay and close
     * this menu.
     */
    override fun onTapMore(position: Int, messageVO: MessageVO) {
        MORE_POSITION = position
        Log.d("test_err", "more position = ${MORE_POSITION}")
        val dialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_more))
            .setGravity(Gravity.CENTER)
            .setMargin(0, 0, 0, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(true)
            .create()
        val tvEdit = dialog.findViewById(R.id.tv_edit) as TextView
        val tvDelete = dialog.findViewById(R.id.tv_delete) as TextView
        val viewEdit = dialog.findViewById(R.id.view_edit) as View
        val button = dialog.findViewById(R.id.btn_submit) as Button
        val etComment = dialog.findViewById(R.id.et_comment) as EditText
        tvEdit.setOnClickListener {
            tvEdit.visibility = View.GONE
            tvDelete.visibility = View.GONE
            viewEdit.visibility = View.GONE
            button.visibility = View.VISIBLE
            etComment.visibility = View.VISIBLE
        }
        tvDelete.setOnClickListener {
            mPresenter.deleteComment(messageVO.messageid.toString())
            loadingDialog.show()
            dialog.dismiss()
        }
        button.setOnClickListener {
            editComment = etComment.text.toString()
            mPresenter.editComment(EditCommentRequest(messageVO.messageid.toString(), etComment.text.toString()))
            loadingDialog.show()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Both positions are recorded so that onResume can patch replies and reaction counts for this
     * item. ACTION_REPLY starts false, so onResume only acts if it is set while the reply screen
     * is open.
     */
    override fun onTapReply(position: Int, messageVO: MessageVO) {
        COMMENT_POSITION = position
        REPLY_POSITION = position
        ACTION_REPLY = false
        startActivity(Intent(ReplyListActivity.newIntent(this, voList.get(REPLY_POSITION))))
    }

    /**
     * Clears the cross-screen flags so that a later instance's onResume does not apply stale
     * updates, then passes onDestroy on to the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        ACTION_REPLY = false
        ACTION_LIKE_UNLIKE_COMMENT = false
        mPresenter.onDestroy()
    }
}
