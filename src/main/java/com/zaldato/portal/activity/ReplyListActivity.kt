/*
 * Shows one message with its replies, and lets a signed-in user like or dislike the message, post
 * a reply, or edit or delete a reply. Every action follows the same round trip: a tap handler
 * builds a request and passes it to the presenter, and the matching response callback updates
 * messageVO. The request side and the response side share state through fields and globals:
 * replyComment, editComment, LIKE_UNLIKE_POSITION and MORE_POSITION. After each successful change,
 * messageVO is copied into MESSAGE_VO and the IS_CALL and ACTION_* flags are raised.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaldato.portal.R
import com.zaldato.portal.adapter.ReplyListAdapter
import com.zaldato.portal.data.vos.MessageVO
import com.zaldato.portal.data.vos.ReplyVO
import com.zaldato.portal.delegate.ReplyListDelegate
import com.zaldato.portal.mvp.presenter.ReplyListPresenterImpl
import com.zaldato.portal.mvp.view.ReplyListView
import com.zaldato.portal.network.request.EditReplyRequest
import com.zaldato.portal.network.request.LikeRequest
import com.zaldato.portal.network.request.ReplyActionRequest
import com.zaldato.portal.network.request.UnlikeRequest
import com.zaldato.portal.network.response.DeleteCommentResponse
import com.zaldato.portal.network.response.EditReplyResponse
import com.zaldato.portal.network.response.LikeResponse
import com.zaldato.portal.network.response.ReplyActionResponse
import com.zaldato.portal.network.response.UnlikeResponse
import com.zaldato.portal.utils.ACTION_LIKE_UNLIKE_COMMENT
import com.zaldato.portal.utils.ACTION_REPLY
import com.zaldato.portal.utils.IS_CALL
import com.zaldato.portal.utils.LIKE_UNLIKE_POSITION
import com.zaldato.portal.utils.MESSAGE_VO
import com.zaldato.portal.utils.MORE_POSITION
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.USER_NAME
import com.zaldato.portal.utils.isGuest
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.android.synthetic.main.activity_reply_list.*

import java.io.Serializable

class ReplyListActivity : BaseActivity(), ReplyListView, ReplyListDelegate {

    /**
     * Created in setUpPresenter, which onCreate runs before mPresenter.onCreate(), so the
     * presenter exists before anything calls it.
     */
    private lateinit var mPresenter: ReplyListPresenterImpl
    /**
     * A spinner that cannot be cancelled. It is shown around edit and delete requests, and
     * hideLoadingDialog closes it.
     */
    private lateinit var loadingDialog: DialogPlus
    private lateinit var mAdapter: ReplyListAdapter
    /**
     * Assigned in init from the launching intent, and changed in place by every response handler.
     * It must be set before loadData or setUpAdapter read it.
     */
    private lateinit var messageVO: MessageVO
    /**
     * Holds the text sent by the edit dialog until editReplyResponse writes it into the reply at
     * MORE_POSITION.
     */
    private var editComment = ""
    /**
     * Holds the last sent reply text until the server confirms it.
     */
    private var replyComment = ""

    companion object {
        private const val MESSAGE_VO_LIST = "message_vo_list"

        /**
         * Puts the message into the intent as a Serializable under MESSAGE_VO_LIST. init reads it
         * back under the same key, so both sides must keep that key.
         */
        fun newIntent(context: Context, messageVO: MessageVO): Intent {
            val intent = Intent(context, ReplyListActivity::class.java)
            intent.putExtra(MESSAGE_VO_LIST, messageVO as Serializable)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reply_list)
        setUpPresenter()
        mPresenter.onCreate()

        // loadData reads messageVO, so init must already have assigned it by this point.
        loadData()
    }

    private fun setUpPresenter() {
        mPresenter = ReplyListPresenterImpl()
        mPresenter.initPresenter(this as ReplyListView)
    }

    override fun init() {
        // The cast fails if the activity was started without this extra, which is why newIntent is
        // the expected way to start it.
        messageVO = intent.getSerializableExtra(MESSAGE_VO_LIST) as MessageVO
    }

    override fun setUpLoadingDialog() {
        // The side margins of 250 narrow the spinner's box. With setCancelable(false), back
        // presses cannot close it, so only a dismiss call can.
        loadingDialog = DialogPlus.newDialog(this)
                .setContentHolder(ViewHolder(R.layout.dialog_loading))
                .setGravity(Gravity.CENTER)
                .setMargin(250, 0, 250, 0)
                .setContentBackgroundResource(android.R.color.transparent)
                .setCancelable(false)
                .create()
    }

    override fun setUpAdapter() {
        mAdapter = ReplyListAdapter(this, this)
        rv_reply_list.layoutManager = LinearLayoutManager(this)
        rv_reply_list.adapter = mAdapter
        // The adapter starts from the reply list carried in the intent. Later changes go through
        // setData again after messageVO.replyList is changed.
        mAdapter.setData(messageVO.replyList)
    }

    private fun loadData() {
        tv_name.text = messageVO.username
        tv_date_time.text = messageVO.createdate
        // The body is parsed as HTML, so markup in it appears styled rather than as raw tags.
        tv_body.text = Html.fromHtml(messageVO.body)

        tv_like_count.text = messageVO.likecount.toString()
        tv_unlike_count.text = messageVO.dislikecount.toString()

        // checklike: "0.0" = neither, "1.0" = liked, "2.0" = disliked
        when (messageVO.checklike) {
            "0.0" -> {
                iv_like.setImageResource(R.drawable.like_black)
                iv_unlike.setImageResource(R.drawable.unlike_black)
            }
            "1.0" -> {
                iv_like.setImageResource(R.drawable.like_blue)
                iv_unlike.setImageResource(R.drawable.unlike_black)

            }
            "2.0" -> {
                iv_like.setImageResource(R.drawable.like_black)
                iv_unlike.setImageResource(R.drawable.unlike_blue)
            }
        }

    }

    /**
     * Guests get no response here, unlike the send button, which opens the login prompt. Counts
     * are read back from the TextViews rather than from messageVO, so the screen and the model
     * move together. Example: state "2.0" with 3 likes and 5 dislikes becomes "1.0" with 4 likes
     * and 4 dislikes.
     */
    private fun like() {
        if (!isGuest()) {
            when (messageVO.checklike) {
                "0.0" -> {
                    messageVO.checklike = "1.0"
                    messageVO.likecount = tv_like_count.text.toString().toInt() + 1
                    iv_like.setImageResource(R.drawable.like_blue)
                    tv_like_count.text = (tv_like_count.text.toString().toInt() + 1).toString()
                }
                "1.0" -> {
                    messageVO.checklike = "0.0"
                    messageVO.likecount = tv_like_count.text.toString().toInt() - 1
                    iv_like.setImageResource(R.drawable.like_black)
                    tv_like_count.text = (tv_like_count.text.toString().toInt() - 1).toString()
                }
                "2.0" -> {
                    messageVO.checklike = "1.0"
                    messageVO.likecount = tv_like_count.text.toString().toInt() + 1
                    messageVO.dislikecount = tv_unlike_count.text.toString().toInt() - 1
                    iv_like.setImageResource(R.drawable.like_blue)
                    tv_like_count.text = (tv_like_count.text.toString().toInt() + 1).toString()
                    iv_unlike.setImageResource(R.drawable.unlike_black)
                    tv_unlike_count.text = (tv_unlike_count.text.toString().toInt() - 1).toString()
                }
            }
            // Sent whichever way the state changed. A replyStatus of "0" marks a like on the top
            // message, where reply likes in onTapLike send the parent message id instead.
            val userId = USER_ID.toString()
            val userName = USER_NAME
            val messageId = messageVO.messageid.toString()
            val userIdOfMessage = messageVO.userid.toString()
            val replyStatus = "0"
            mPresenter.likeComment(LikeRequest(userId, userName, messageId, replyStatus, userIdOfMessage))
        }
    }

    /**
     * Mirrors like(). Example: state "1.0" with 4 likes and 2 dislikes becomes "2.0" with 3 likes
     * and 3 dislikes. Tapping dislike again on "2.0" goes back to "0.0" and lowers the dislike
     * count by one.
     */
    private fun unlike() {
        if (isGuest()) return
        when (messageVO.checklike) {
            "0.0" -> {
                messageVO.checklike = "2.0"
                messageVO.dislikecount = tv_unlike_count.text.toString().toInt() + 1
                iv_unlike.setImageResource(R.drawable.unlike_blue)
                tv_unlike_count.text = (tv_unlike_count.text.toString().toInt() + 1).toString()
            }
            "1.0" -> {
                messageVO.checklike = "2.0"
                messageVO.dislikecount = tv_unlike_count.text.toString().toInt() + 1
                messageVO.likecount = tv_like_count.text.toString().toInt() - 1
                iv_like.setImageResource(R.drawable.like_black)
                tv_like_count.text = (tv_like_count.text.toString().toInt() - 1).toString()
                iv_unlike.setImageResource(R.drawable.unlike_blue)
                tv_unlike_count.text = (tv_unlike_count.text.toString().toInt() + 1).toString()
            }
            "2.0" -> {
                messageVO.checklike = "0.0"
                messageVO.dislikecount = tv_unlike_count.text.toString().toInt() - 1
                iv_unlike.setImageResource(R.drawable.unlike_black)
                tv_unlike_count.text = (tv_unlike_count.text.toString().toInt() - 1).toString()
            }
        }

        if (!isGuest()) {
            val userId = USER_ID.toString()
            val userName = USER_NAME
            val messageId = messageVO.messageid.toString()
            val userIdOfMessage = messageVO.userid.toString()
            val replyStatus = "0"
            mPresenter.unlikeComment(UnlikeRequest(userId, userName, messageId, replyStatus, userIdOfMessage))
        }

    }

    override fun listener() {
        tv_like_count.setOnClickListener { like() }
        iv_like.setOnClickListener { like() }
        tv_unlike_count.setOnClickListener { unlike() }
        iv_unlike.setOnClickListener { unlike() }
        iv_send.setOnClickListener {
            if (!isGuest()) {
                // An empty field sends nothing and leaves the button enabled.
                if (et_reply.length() > 0) {
                    val userId = USER_ID.toString()
                    val userName = USER_NAME
                    val messageId = messageVO.messageid.toString()
                    val reply = et_reply.text.toString()
                    // Kept so that replyActionResponse can build the new reply's body once the
                    // server confirms it, since the reply is not added to the list before that.
                    replyComment = reply
                    val userIdOfMessage = messageVO.userid.toString()
                    mPresenter.reply(ReplyActionRequest(userId, userName, messageId, reply, userIdOfMessage))
                    // Disabled while the request is pending. replyActionResponse or
                    // showErrorMessage enables it again, whatever the result.
                    iv_send.isEnabled = false
                }
            } else {
                callDialog()
            }

        }

        iv_close.setOnClickListener { finish() }
    }

    /**
     * Reuses the logout dialog layout, but fills it with a login prompt. Cancel only closes it.
     * The login button opens LoginActivity and leaves this activity on the back stack.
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
            val intent = LoginActivity.newIntent(this)
            startActivity(intent)
        }
        logoutDialog.show()
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        // Checks isShowing, so calling this while the spinner is already hidden does nothing.
        loadingDialog.run { if (isShowing) loadingDialog.dismiss() }
    }

    override fun replyActionResponse(response: ReplyActionResponse) {
        Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
        iv_send.isEnabled = true
        // Only status "1" counts as success. Any other status shows the toast and leaves the list
        // unchanged.
        if (response.status == "1") {
            IS_CALL = true
            ACTION_REPLY = true
            // Built locally, not fetched again. The server supplies the ids and the time, the body
            // comes from replyComment, and counts start at zero with checklike "0.0".
            val newReply = ReplyVO(
                    checklike = "0.0",
                    dislikecount = 0,
                    likecount = 0,
                    messageid = response.messageId,
                    userid = USER_ID,
                    username = USER_NAME,
                    profile = "",
                    body = replyComment,
                    subject = USER_NAME,
                    createdate = response.time,
                    replyimage = "",
                    editPermission = "Yes",
                    parentmessageid = response.commentId
            )

            messageVO.replyList.add(newReply)
            MESSAGE_VO = messageVO
            Log.d("test_data", "size = " + MESSAGE_VO!!.replyList.size)
            et_reply.setText("")
            mAdapter.setData(messageVO.replyList)
            // Scrolls to index size, one past the last reply, to bring the new reply into view.
            rv_reply_list.smoothScrollToPosition(messageVO.replyList.size)
        }

    }

    /**
     * Handles the result of a like on the top message. Server totals overwrite the model counts,
     * and checkedLike "1" maps to "1.0", anything else to "0.0". The TextViews keep the values
     * like() set.
     */
    override fun likeCommentResponse(likeResponse: LikeResponse) {
        Toast.makeText(this, likeResponse.message, Toast.LENGTH_SHORT).show()
        if (likeResponse.status == "1") {
            IS_CALL = true
            ACTION_LIKE_UNLIKE_COMMENT = true
            messageVO.checklike = if (likeResponse.checkedLike == "1") "1.0" else "0.0"
            messageVO.likecount = likeResponse.totallikeCount.toInt()
            messageVO.dislikecount = likeResponse.totaldislikeCount.toInt()
            MESSAGE_VO = messageVO
        }
    }

    /**
     * Same as likeCommentResponse, but checkedLike "1" maps to the disliked state "2.0".
     */
    override fun unlikeCommentResponse(unlikeResponse: UnlikeResponse) {
        Toast.makeText(this, unlikeResponse.message, Toast.LENGTH_SHORT).show()
        if (unlikeResponse.status == "1") {
            IS_CALL = true
            ACTION_LIKE_UNLIKE_COMMENT = true
            messageVO.checklike = if (unlikeResponse.checkedLike == "1") "2.0" else "0.0"
            messageVO.likecount = unlikeResponse.totallikeCount.toInt()
            messageVO.dislikecount = unlikeResponse.totaldislikeCount.toInt()
            MESSAGE_VO = messageVO
        }
    }

    /**
     * Applies to the reply at LIKE_UNLIKE_POSITION, which onTapLike set before sending. Server
     * totals replace that reply's counts in messageVO.
     */
    override fun likeResponse(likeResponse: LikeResponse) {
        Toast.makeText(this, likeResponse.message, Toast.LENGTH_SHORT).show()
        if (likeResponse.status == "1") {
            ACTION_REPLY = true
            IS_CALL = true
            messageVO.replyList[LIKE_UNLIKE_POSITION].checklike = if (likeResponse.checkedLike == "1") "1.0" else "0.0"
            messageVO.replyList[LIKE_UNLIKE_POSITION].likecount = likeResponse.totallikeCount.toInt()
            messageVO.replyList[LIKE_UNLIKE_POSITION].dislikecount = likeResponse.totaldislikeCount.toInt()
            MESSAGE_VO = messageVO
        }

    }

    /**
     * Dislike version of likeResponse. It writes "2.0" when checkedLike is "1", and otherwise
     * "0.0".
     */
    override fun unlikeResponse(unlikeResponse: UnlikeResponse) {
        Toast.makeText(this, unlikeResponse.message, Toast.LENGTH_SHORT).show()
        if (unlikeResponse.status == "1") {
            ACTION_REPLY = true
            IS_CALL = true
            messageVO.replyList[LIKE_UNLIKE_POSITION].checklike = if (unlikeResponse.checkedLike == "1") "2.0" else "0.0"
            messageVO.replyList[LIKE_UNLIKE_POSITION].likecount = unlikeResponse.totallikeCount.toInt()
            messageVO.replyList[LIKE_UNLIKE_POSITION].dislikecount = unlikeResponse.totaldislikeCount.toInt()
            MESSAGE_VO = messageVO
        }
    }

    override fun editReplyResponse(editReplyResponse: EditReplyResponse) {
        Toast.makeText(this, editReplyResponse.message, Toast.LENGTH_SHORT).show()
        if (editReplyResponse.status == "1") {
            ACTION_REPLY = true
            IS_CALL = true
            // Builds a new ReplyVO that copies every field of the reply at MORE_POSITION except
            // the body, which becomes editComment, and the date, which becomes the server's time.
            // editPermission is set to "Yes".
            messageVO.replyList[MORE_POSITION] = ReplyVO(
                    checklike = messageVO.replyList[MORE_POSITION].checklike,
                    dislikecount = messageVO.replyList[MORE_POSITION].dislikecount,
                    likecount = messageVO.replyList[MORE_POSITION].likecount,
                    messageid = messageVO.replyList[MORE_POSITION].messageid,
                    userid = messageVO.replyList[MORE_POSITION].userid,
                    username = messageVO.replyList[MORE_POSITION].username,
                    profile = messageVO.replyList[MORE_POSITION].profile,
                    body = editComment,
                    subject = messageVO.replyList[MORE_POSITION].subject,
                    createdate = editReplyResponse.time,
                    replyimage = messageVO.replyList[MORE_POSITION].replyimage,
                    editPermission = "Yes",
                    parentmessageid = messageVO.replyList[MORE_POSITION].parentmessageid
            )
            mAdapter.setData(messageVO.replyList)
            mAdapter.notifyDataSetChanged()
            MESSAGE_VO = messageVO
        }
    }

    override fun deleteReplyResponse(deleteCommentResponse: DeleteCommentResponse) {
        Toast.makeText(this, deleteCommentResponse.message, Toast.LENGTH_SHORT).show()
        if (deleteCommentResponse.status == "1") {
            ACTION_REPLY = true
            IS_CALL = true
            // Removes by the index stored in onTapMore, not by message id. Later replies shift
            // down by one.
            messageVO.replyList.removeAt(MORE_POSITION)
            mAdapter.setData(messageVO.replyList)
            mAdapter.notifyDataSetChanged()
            MESSAGE_VO = messageVO
        }
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // Enables send again so that a failed reply request can be retried.
        iv_send.isEnabled = true
    }

    /**
     * The position is stored before the request, because likeResponse relies on it to find which
     * reply to update. The reply's parentmessageid goes where like() sends "0".
     */
    override fun onTapLike(position: Int, messageVO: ReplyVO) {
        LIKE_UNLIKE_POSITION = position
        mPresenter.like(LikeRequest(USER_ID.toString(), USER_NAME, messageVO.messageid.toString(), messageVO.parentmessageid.toString(), messageVO.userid.toString()))
    }

    override fun onTapUnlike(position: Int, messageVO: ReplyVO) {
        LIKE_UNLIKE_POSITION = position
        mPresenter.unlike(UnlikeRequest(USER_ID.toString(), USER_NAME, messageVO.messageid.toString(), messageVO.parentmessageid.toString(), messageVO.userid.toString()))
    }

    override fun onTapReply(position: Int, replyVO: ReplyVO) {

    }

    /**
     * Opens the edit and delete menu for one reply and stores its index in MORE_POSITION for the
     * response handlers. Both edit and delete show the spinner and close the menu straight away.
     * Edit first swaps the menu for a text field and a submit button.
     */
    override fun onTapMore(position: Int, replyVO: ReplyVO) {
        MORE_POSITION = position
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
        val btnSubmit = dialog.findViewById(R.id.btn_submit) as Button
        val etComment = dialog.findViewById(R.id.et_comment) as EditText

        tvEdit.setOnClickListener {
            tvEdit.visibility = View.GONE
            tvDelete.visibility = View.GONE
            viewEdit.visibility = View.GONE
            btnSubmit.visibility = View.VISIBLE
            etComment.visibility = View.VISIBLE
        }

        tvDelete.setOnClickListener {
            // Sends only the reply's message id. The local list changes only when
            // deleteReplyResponse reports success.
            mPresenter.deleteReply(replyVO.messageid.toString())
            loadingDialog.show()
            dialog.dismiss()
        }

        btnSubmit.setOnClickListener {
            editComment = etComment.text.toString()
            // Sends the user id, the reply's id, the parent message id and the new text.
            // editComment is set first so that the response handler can apply it.
            mPresenter.editReply(EditReplyRequest(USER_ID.toString(), replyVO.messageid.toString(), messageVO.messageid.toString(), editComment))
            loadingDialog.show()
            dialog.dismiss()
        }

        dialog.show()
    }

}
